/*
 * Unwraps each Event at most once. A null event, one already read elsewhere, or null content never
 * reaches the callback.
 */
package com.vallelix.ui.event

import androidx.lifecycle.Observer

/**
 * An Observer of Events that calls onEventUnhandledContent only for an event not yet handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
