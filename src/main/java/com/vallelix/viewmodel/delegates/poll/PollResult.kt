/*
 * Holds the single poll outcome a screen reduces: a vote that succeeded, with the returned poll.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.model.domain.PollModel
import com.vallelix.viewmodel.rx.Result

sealed class PollResult : Result {
    /**
     * poll is the poll as the server returned it after the vote.
     */
    data class VoteSucceeded(val poll: PollModel) : PollResult()
}
