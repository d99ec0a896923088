/*
 * Changes the current user's response to an event optimistically. The cached event is read twice,
 * so one result is edited while the other is written back if the repository update fails. Editing
 * adjusts the per-status responder counts and moves the user within the embedded audience list,
 * ordered by status sortValue.
 */
package com.vallelix.usecase

import com.vallelix.model.Message
import com.vallelix.model.User
import com.vallelix.model.domain.HasEventModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.user.UserRepository

import io.reactivex.Completable

class ChangeEventResponseUseCaseRx(
    private val dbHandler: IDBHandler,
    private val messageRepository: MessageRepository,
    private val userRepository: UserRepository
) {
    fun execute(networkEid: String, messageEid: String, response: HasEventModel.EventResponse): Completable {
        return Completable.create { emitter ->
            val message = dbHandler.getEvent(messageEid)
            val previousMessage = dbHandler.getEvent(messageEid) // Keep an unmodified copy

            if (message != null && previousMessage != null) {
                val status = response.toLegacyStatus()
                val currentUser = userRepository.getCurrentUser()

                // Update the state with the new rsvpStatus
                message.updateAttendingList(status, currentUser)

                // Store message to local storage
                dbHandler.addMessage(message)

                messageRepository.updateRsvpStatus(
                    MessageRepository.MessageRsvpStatusParams(networkEid, messageEid, status),
                    {
                        if (!emitter.isDisposed) emitter.onComplete()
                    },
                    object : MessageRepository.ErrorListener {
                        override fun onFailure(e: Throwable) {
                            dbHandler.addMessage(previousMessage)
                            emitter.tryOnError(e)
                        }
                    }
                )
            } else if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }
    }

    private fun Message.updateAttendingList(
        newRsvpStatus: Message.RsvpStatus,
        user: User?
    ): Message {
        val currentRsvpStatus = endUserMetadata.rsvp
        with(event!!) {
            // Adds one to the new status and subtracts one from the old; getValue throws if a
            // status key is missing, and picking the same status, e.g. YES to YES, nets zero.
            responderCounts[newRsvpStatus] = responderCounts.getValue(newRsvpStatus) + 1
            responderCounts[currentRsvpStatus] = responderCounts.getValue(currentRsvpStatus) - 1
        }
        with(embedded!!) {
            updateAudienceOnRsvpStatus(audience, newRsvpStatus, user)
        }
        endUserMetadata.rsvp = newRsvpStatus
        return this
    }

    private fun updateAudienceOnRsvpStatus(
        list: MutableList<User>,
        rsvpStatus: Message.RsvpStatus,
        user: User?
    ) {
        val originalSize = list.size
        val iterator = list.listIterator()
        var isAdded = false
        // Peeks the upcoming element by index so iterator.add can insert the user before it; the
        // user's old entry is removed when reached.
        while (iterator.hasNext()) {
            val u = list[iterator.nextIndex()]
            // Using <= places the user ahead of existing entries with an equal sortValue.
            val orderAfterCurrent = rsvpStatus.sortValue <= u.meta.rsvp.sortValue
            if (!isAdded && orderAfterCurrent) {
                user!!.meta = User.Meta(rsvpStatus)
                iterator.add(user)
                isAdded = true
            }
            iterator.next()
            if (u.eid == user!!.eid) {
                iterator.remove()
            }
        }
        // Growth by one means the user was inserted with no old entry, so the last element is
        // dropped; shrinkage means the old entry was removed with no slot found, so the user is
        // appended.
        if (list.size != originalSize) {
            if (isAdded) {
                list.removeAt(list.size - 1)
            } else {
                user!!.meta = User.Meta(rsvpStatus)
                list.add(user)
            }
        }
    }
}
