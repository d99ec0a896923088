/*
 * Closed set of trackable events: a screen view, a named event, or login.
 */
package com.vallelix.usecase.kvi

import android.app.Activity

sealed class Event {
    data class Screen(val activity: Activity, val screenName: String) : Event()
    data class SimpleEvent(val name: String) : Event()
    object Login : Event()
}
