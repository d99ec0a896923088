/*
 * Lets a screen subscribe to a view model's one-time events, bound to the lifecycle owner it
 * passes.
 */
package com.vallelix.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.vallelix.ui.event.EventObserver

/**
 * A view model that sends one-time events, each handled once by the EventObserver.
 */
interface ViewModelUiEvents<T> {
    fun observeEvents(owner: LifecycleOwner, observer: EventObserver<T>)
}
