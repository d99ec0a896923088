package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the Rx scheduler that starts a new thread for each unit of work.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NewThreadScheduler
