/*
 * Three poll requests, each naming the poll by messageEid within networkEid;
 * PollViewModelDelegate.Impl builds them.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.viewmodel.rx.Action

/**
 * Poll actions that the timeline and the poll screen share, handled by the PollInteractorDelegate.
 */
sealed class PollAction : Action {
    data class VotePoll(val networkEid: String, val messageEid: String, val answerEid: String) : PollAction()
    /**
     * Names no answer; retractVote posts it.
     */
    data class UnVotePoll(val networkEid: String, val messageEid: String) : PollAction()
    data class EndPoll(val networkEid: String, val messageEid: String) : PollAction()
}
