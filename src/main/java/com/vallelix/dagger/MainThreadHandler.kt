package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the android.os.Handler bound to the main looper.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MainThreadHandler
