package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the Rx scheduler that runs on the Android main thread.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UiScheduler
