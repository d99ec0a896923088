/*
 * Results of loading one poll, reduced by PollDetailViewModel: a started and finished pair around
 * the load, a failure carrying its throwable, and each stored poll.
 */
package com.vallelix.viewmodel.polls

import com.vallelix.model.domain.PollModel
import com.vallelix.viewmodel.rx.Result

/**
 * LoadingFinished is never sent after LoadingFailed.
 */
sealed class PollResult : Result {
    object LoadingStarted : PollResult()
    object LoadingFinished : PollResult()
    data class LoadingFailed(val throwable: Throwable) : PollResult()

    /**
     * Emitted from the stored poll, again whenever it changes.
     */
    data class LoadingSucceed(val poll: PollModel) : PollResult()
}
