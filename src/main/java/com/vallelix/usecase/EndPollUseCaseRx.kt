/*
 * Ends a poll through the service, then fetches its updated message and completes once any local
 * copy is refreshed.
 */
package com.vallelix.usecase

import com.vallelix.api.PollService
import com.vallelix.storage.IDBHandler

import io.reactivex.Completable

class EndPollUseCaseRx(
    private val dbHandler: IDBHandler,
    private val pollService: PollService
) {
    fun execute(networkEid: String, messageEid: String): Completable {
        return pollService.end(networkEid, messageEid).andThen(pollService.getPoll(networkEid, messageEid))
            .doOnSuccess { message ->
                if (dbHandler.getMessage(message.eid) != null) {
                    // Only messages already stored locally are rewritten; a poll not yet stored is
                    // not added.
                    dbHandler.addMessage(message)
                }
            }.ignoreElement()
    }
}
