/*
 * Reinstates a stored event as a Completable. It first changes the cached copy, then asks the
 * repository to reinstate it, and undoes the cached change if that request fails. The event is
 * read from and written back to dbHandler. On success, the event detail is refreshed before the
 * Completable completes.
 */
package com.vallelix.usecase

import com.vallelix.model.Message
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository

import io.reactivex.Completable

class ReinstateEventUseCaseRx(
    private val dbHandler: IDBHandler,
    private val repository: MessageRepository,
    private val getEventDetailUseCase: GetEventDetailUseCase
) {

    fun execute(networkEid: String, messageEid: String): Completable {
        return Completable.create { emitter ->
            val event = dbHandler.getEvent(messageEid) ?: run {
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
                return@create
            }

            // The local copy is changed and saved before the network call, so the cache shows the
            // reinstated state while the request is pending.
            updateMessagePermissions(event, true)
            dbHandler.addMessage(event)
            repository.reinstateMessage(networkEid, event.eid, event, object :
                MessageRepository.MessageListener {
                override fun onSuccess(message: Message) {
                    // The Completable completes only after this detail refresh succeeds. If the
                    // refresh fails, the error is emitted, but the reinstated local copy is left
                    // as it is.
                    getEventDetailUseCase.getEventDetail(
                        networkEid,
                        messageEid,
                        event.numRecipients,
                        CacheOptions.UPDATE_ONLY,
                        object : GetEventDetailUseCase.Listener {
                            override fun onSuccess(event: Message) {
                                if (!emitter.isDisposed) {
                                    emitter.onComplete()
                                }
                            }

                            override fun onFailure(t: Throwable) {
                                emitter.tryOnError(t)
                            }
                        })
                }
            }, object : MessageRepository.ErrorListener {
                override fun onFailure(t: Throwable) {
                    // Passing false reverses the earlier change: the fourth Event argument becomes
                    // true again and "reinstate" is appended back onto the permissions before the
                    // copy is saved.
                    updateMessagePermissions(event, false)
                    dbHandler.addMessage(event)
                    emitter.tryOnError(t)
                }
            })
        }
    }

    private fun updateMessagePermissions(event: Message, prepend: Boolean) {
        // Throws when the event has no details. On the first call this happens inside
        // Completable.create, so it reaches subscribers as the Completable's error.
        val details = event.event!!
        event.event = Message.Event(
            details.start,
            details.end,
            details.isAllDay,
            !prepend,
            details.location,
            details.responderCounts
        )
        // true removes every occurrence of "reinstate" from the permissions string. false appends
        // it after a comma.
        event.endUserMetadata.permissions = if (prepend) {
            event.endUserMetadata.permissions.replace("reinstate", "")
        } else {
            "${event.endUserMetadata.permissions},reinstate"
        }
    }
}
