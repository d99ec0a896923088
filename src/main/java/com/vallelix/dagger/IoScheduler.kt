package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the Rx scheduler for blocking I/O work (network, disk, database).
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IoScheduler
