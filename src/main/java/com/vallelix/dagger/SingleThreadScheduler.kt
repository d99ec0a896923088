package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the Rx scheduler whose work runs in order on one shared thread.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleThreadScheduler
