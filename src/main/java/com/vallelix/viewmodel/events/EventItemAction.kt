/*
 * The event detail screen's only request; EventDetailViewModel.loadEvent posts it with the event's
 * eid as messageEid.
 */
package com.vallelix.viewmodel.events

import com.vallelix.viewmodel.rx.Action

sealed class EventItemAction : Action {
    /**
     * Loads the event with the first audienceSize members of its audience, marks it read and
     * streams the stored copy.
     */
    data class LoadData(val networkEid: String, val messageEid: String, val audienceSize: Int) : EventItemAction()
}
