/*
 * Holds the three event requests, each naming the event by eventEid within networkEid;
 * EventActionsViewModelDelegate.Impl builds them from screen calls.
 */
package com.vallelix.viewmodel.delegates.event

import com.vallelix.model.domain.HasEventModel
import com.vallelix.viewmodel.rx.Action

/**
 * Actions on an event that the timeline and the event screen share, handled by the
 * EventActionsInteractorDelegate.
 */
sealed class EventAction : Action {
    data class CancelEvent(val networkEid: String, val eventEid: String) : EventAction()
    data class ReinstateEvent(val networkEid: String, val eventEid: String) : EventAction()
    /**
     * status is the answer to record, copied unchanged from changeEventStatus.
     */
    data class ChangeEventStatus(
        val networkEid: String,
        val eventEid: String,
        val status: HasEventModel.EventResponse
    ) : EventAction()
}
