/*
 * Removes the user's vote on a poll, then refetches the poll message and refreshes the local copy
 * with it.
 */
package com.vallelix.usecase

import com.vallelix.api.PollService
import com.vallelix.model.Message
import com.vallelix.storage.IDBHandler
import io.reactivex.Completable

class UnVotePollUseCaseRx(
    private val dbHandler: IDBHandler,
    private val pollService: PollService
) {
    fun execute(networkEid: String, messageEid: String): Completable =
        pollService.unVote(networkEid, messageEid)
            .andThen(pollService.getPoll(networkEid, messageEid))
            .doOnSuccess { message ->
                val oldMessage = dbHandler.getMessage(message.eid)
                // Only messages already stored locally are overwritten, so an unvote never inserts
                // a new one.
                if (oldMessage != null) {
                    dbHandler.addMessage(message)
                }
            }.ignoreElement()
}
