/*
 * Unpins a message optimistically: the local copy loses its pin and pinner first, then the server
 * call runs, and on any error the earlier pin state is written back. The active user is read once,
 * only to build the request.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.TimelineService
import com.vallelix.api.models.PinRequest
import com.vallelix.model.Message
import com.vallelix.model.User
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.UserRepository
import io.reactivex.Completable

class UnpinMessageUseCase(
    private val timelineService: TimelineService,
    private val dbHandler: IDBHandler,
    private val userRepository: UserRepository
) {
    fun execute(messageEid: String, networkEid: String): Completable =
        userRepository.observeActiveUser()
            .filterSome()
            .firstOrError()
            .flatMapCompletable { activeProfileUser ->
                val pinRequest = PinRequest(messageEid, activeProfileUser.eid)
                // Pin state is captured before the local change so rollbackMessage can restore it.
                val message = dbHandler.getMessage(messageEid)
                val oldPinned: Message.Pinned? = message?.pinned
                val oldPinner: User? = message?.embedded?.pinner

                // defer builds the network call only after the local unpin has completed; an error
                // from either step triggers the rollback.
                unpinMessageLocally(messageEid)
                    .andThen(Completable.defer { timelineService.unpinMessage(networkEid, pinRequest) })
                    .doOnError {
                        rollbackMessage(messageEid, oldPinned, oldPinner)
                    }
            }

    /**
     * Fails with an exception when the message is not stored, so the server call is then skipped.
     */
    internal fun unpinMessageLocally(messageEid: String): Completable =
        Completable.fromCallable {
            dbHandler.getMessage(messageEid)?.apply {
                pinned = null
                embedded?.pinner = null
                dbHandler.addMessage(this)
            } ?: throw Exception("Message should not be null")
        }

    internal fun rollbackMessage(messageEid: String, oldPinned: Message.Pinned?, oldPinner: User?) {
        val message = dbHandler.getMessage(messageEid)
        message?.pinned = oldPinned
        message?.embedded?.pinner = oldPinner
        dbHandler.addMessage(message)
    }
}
