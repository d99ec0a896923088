/*
 * Sends the lock or unlock request for a poll, then fetches the poll again and stores it locally,
 * completing only after the refreshed poll has been saved.
 */
package com.vallelix.usecase

import com.vallelix.api.PollService
import com.vallelix.storage.IDBHandler
import io.reactivex.Completable

class LockPollUseCaseRx(
    private val dbHandler: IDBHandler,
    private val pollService: PollService,
) {

    fun execute(networkEid: String, messageEid: String, lock: Boolean): Completable =
        (if (lock) {
            pollService.lock(networkEid, messageEid)
        } else {
            pollService.unlock(networkEid, messageEid)
        }).andThen(
            pollService.getPoll(networkEid, messageEid)
        ).doOnSuccess {
            dbHandler.addMessage(it)
        }.ignoreElement()
}
