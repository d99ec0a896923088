package com.vallelix.util

import android.app.Activity

/**
 * lazy without synchronisation, for values only touched from one thread (e.g. the main thread of
 * an activity).
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Reads the intent extra on first use; a missing extra fails then, when T is not nullable.
 */
@Suppress("DEPRECATION")
inline fun <reified T> Activity.extra(key: String): Lazy<T> =
    unsafeLazy { intent.extras?.get(key) as T }
