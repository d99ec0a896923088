/*
 * Casts a vote on a poll message, then fetches the poll again, caches it and returns it as a
 * PollModel.
 */
package com.vallelix.usecase

import com.vallelix.api.PollService
import com.vallelix.model.domain.PollModel
import com.vallelix.storage.IDBHandler

import io.reactivex.Single

class VotePollUseCaseRx(
    private val pollService: PollService,
    private val dbHandler: IDBHandler,
) {

    fun execute(networkEid: String, messageEid: String, answerEid: String): Single<PollModel> =
        pollService.vote(networkEid, messageEid, answerEid)
            .andThen(pollService.getPoll(networkEid, messageEid))
            .doOnSuccess { dbHandler.addMessage(it) }
            .map { PollModel.fromLegacyMessage(it) }
}
