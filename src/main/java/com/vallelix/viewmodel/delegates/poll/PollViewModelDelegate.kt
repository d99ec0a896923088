/*
 * Turns poll calls from a screen into PollAction values and hands them to the callback the owning
 * view model binds, so its interactor handles votes, retractions and ending a poll. The pollEid of
 * each call becomes the action's messageEid.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.viewmodel.rx.Action

/**
 * Poll actions a view model offers by delegating to an Impl, which posts them through the view
 * model's own action stream (see Impl.setPostAction).
 */
interface PollViewModelDelegate {

    fun vote(networkEid: String, poll: PollTileUiModel, answerEid: String)

    fun vote(networkEid: String, pollEid: String, answerEid: String)

    fun retractVote(networkEid: String, pollEid: String)

    fun endPoll(networkEid: String, pollEid: String)

    class Impl : PollViewModelDelegate {

        /**
         * Set once by the owning view model; actions posted before that are dropped.
         */
        private var postAction: ((Action) -> Unit)? = null

        // A later call replaces the earlier callback.
        fun setPostAction(postAction: (Action) -> Unit) {
            this.postAction = postAction
        }

        private fun post(action: PollAction) {
            postAction?.invoke(action)
        }

        // Reads only poll.eid and forwards to the eid overload, so both vote paths post the same
        // action.
        override fun vote(networkEid: String, poll: PollTileUiModel, answerEid: String) {
            vote(networkEid, poll.eid, answerEid)
        }

        override fun vote(networkEid: String, pollEid: String, answerEid: String) {
            post(PollAction.VotePoll(networkEid, pollEid, answerEid))
        }

        // retractVote posts UnVotePoll, which names no answer.
        override fun retractVote(networkEid: String, pollEid: String) {
            post(PollAction.UnVotePoll(networkEid, pollEid))
        }

        override fun endPoll(networkEid: String, pollEid: String) {
            post(PollAction.EndPoll(networkEid, pollEid))
        }
    }
}
