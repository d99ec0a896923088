/*
 * Cancels an event optimistically. The cached event is marked cancelled and its permission string
 * flipped from cancel to reinstate before the repository call, and a repository failure restores
 * both and stores the message again. On success it refreshes the event detail with UPDATE_ONLY
 * caching and completes only after that refresh succeeds. When no cached event exists, it
 * completes at once without any network call.
 */
package com.vallelix.usecase

import com.vallelix.model.Message
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository

import io.reactivex.Completable

class CancelEventUseCaseRx(
    private val dbHandler: IDBHandler,
    private val repository: MessageRepository,
    private val getEventDetailUseCase: GetEventDetailUseCase
) {

    fun execute(networkEid: String, messageEid: String): Completable {
        return Completable.create { emitter ->
            val message = dbHandler.getEvent(messageEid)
                ?: return@create if (!emitter.isDisposed) emitter.onComplete() else Unit

            // Update the message state locally
            updateMessagePermissions(message, cancelled = true)

            // Store message to local db
            dbHandler.addMessage(message)

            repository.cancelMessage(
                networkEid,
                message.eid,
                message,
                object : MessageRepository.MessageListener {
                    // The returned cancelledMessage is ignored; the detail is fetched again
                    // instead, passing the cached recipient count.
                    override fun onSuccess(cancelledMessage: Message?) {
                        getEventDetailUseCase.getEventDetail(
                            networkEid,
                            messageEid,
                            message.numRecipients,
                            CacheOptions.UPDATE_ONLY,
                            object : GetEventDetailUseCase.Listener {
                                override fun onSuccess(event: Message) {
                                    if (!emitter.isDisposed) emitter.onComplete()
                                }

                                override fun onFailure(t: Throwable) {
                                    emitter.tryOnError(t)
                                }
                            }
                        )
                    }
                },
                object : MessageRepository.ErrorListener {
                    override fun onFailure(e: Throwable) {
                        updateMessagePermissions(message, cancelled = false)
                        dbHandler.addMessage(message)
                        emitter.tryOnError(e)
                    }
                }
            )
        }
    }

    private fun updateMessagePermissions(message: Message, cancelled: Boolean) {
        // Rebuilds the event copying every field except the cancelled flag; message.event must be
        // non-null or this throws.
        with(message.event!!) {
            message.event = Message.Event(
                start, end, isAllDay, cancelled, location, responderCounts
            )
        }

        message.endUserMetadata.permissions =
            if (cancelled) {
                // Case-sensitive substring swap (ignoreCase is false): every "cancel" occurrence
                // becomes "reinstate", and the else branch reverses that for the rollback.
                message.endUserMetadata.permissions.replace("cancel", "reinstate", false)
            } else {
                message.endUserMetadata.permissions.replace("reinstate", "cancel", false)
            }
    }
}
