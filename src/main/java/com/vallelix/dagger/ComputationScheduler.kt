package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the Rx scheduler for CPU-bound work.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ComputationScheduler
