package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the Rx scheduler used for delays, timeouts and intervals.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TimerScheduler
