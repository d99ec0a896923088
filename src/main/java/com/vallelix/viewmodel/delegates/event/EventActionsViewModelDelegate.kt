/*
 * Turns event calls from a screen into EventAction values and hands them to whichever callback the
 * owning view model registered, so that view model's own interactor handles them. Nothing is sent
 * until setPostAction is called.
 */
package com.vallelix.viewmodel.delegates.event

import com.vallelix.model.domain.HasEventModel
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.viewmodel.rx.Action

/**
 * Event actions a view model offers by delegating to an Impl, which posts them through the view
 * model's own action stream (see Impl.setPostAction).
 */
interface EventActionsViewModelDelegate {

    fun cancelEvent(networkEid: String, eventEid: String)

    fun reinstateEvent(networkEid: String, eventEid: String)

    /**
     * Answers the event's invitation with status (going, maybe, not going).
     */
    fun changeEventStatus(networkEid: String, event: EventTileUiModel, status: HasEventModel.EventResponse)

    class Impl : EventActionsViewModelDelegate {

        /**
         * Set once by the owning view model; actions posted before that are dropped.
         */
        private var postAction: ((Action) -> Unit)? = null

        // A later call replaces the earlier callback, so only the last view model to bind receives
        // actions.
        fun setPostAction(postAction: (Action) -> Unit) {
            this.postAction = postAction
        }

        // Every public call funnels through here.
        private fun post(action: EventAction) {
            postAction?.invoke(action)
        }

        override fun cancelEvent(networkEid: String, eventEid: String) {
            post(EventAction.CancelEvent(networkEid, eventEid))
        }

        override fun reinstateEvent(networkEid: String, eventEid: String) {
            post(EventAction.ReinstateEvent(networkEid, eventEid))
        }

        // Only the tile's eid is taken; the rest of the EventTileUiModel stays on the screen side.
        override fun changeEventStatus(networkEid: String, event: EventTileUiModel, status: HasEventModel.EventResponse) {
            post(EventAction.ChangeEventStatus(networkEid, event.eid, status))
        }
    }
}
