/*
 * Updates an event message's reminders optimistically, with rollback. It reads the reminders
 * currently stored, writes the requested ones to the local database and then sends them to the
 * server. On success the local copy is replaced with the reminders the server returned. On error
 * the reminders read at the start are written back. Nothing runs until the returned Single is
 * subscribed.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.api.models.SetEventRemindersRequest
import com.vallelix.api.models.SetEventRemindersResponse
import com.vallelix.model.Message
import com.vallelix.model.domain.ReminderModel
import com.vallelix.storage.IDBHandler
import io.reactivex.Completable
import io.reactivex.Single

class SetEventRemindersUseCase(
    private val messageService: MessageService,
    private val dbHandler: IDBHandler
) {

    fun execute(
        networkEid: String,
        messageEid: String,
        reminders: List<ReminderModel>
    ): Single<SetEventRemindersResponse> {
        return Single.fromCallable {
            // A missing message or missing metadata gives an empty list, which is what gets
            // restored on error.
            dbHandler.getMessage(messageEid)?.endUserMetadata?.reminders ?: listOf()
        }.flatMap { oldReminders ->
            // Store the requested reminders right away; restored to the old ones on failure
            Completable.fromCallable {
                setReminderLocally(
                    messageEid,
                    reminders.map { reminder ->
                        Message.Reminder(reminder.minutesBefore)
                    }
                )
            }
                .andThen(messageService.setEventReminder(
                    networkEid, messageEid, SetEventRemindersRequest(reminders))
                ).doOnSuccess {
                    // Stores the reminders from the response rather than the requested ones, so
                    // local state matches what the server returned.
                    setReminderLocally(
                        messageEid,
                        it.data.reminders.map { reminder ->
                            Message.Reminder(reminder.minutesBefore)
                        }
                    )
                }.doOnError {
                    // This also runs when the local write itself throws, because that error skips
                    // the request and reaches this handler.
                    setReminderLocally(messageEid, oldReminders)
                }
        }
    }

    private fun setReminderLocally(
        messageEid: String,
        reminders: List<Message.Reminder>
    ) {
        // Reads the message again on each call and saves the whole message back after changing
        // only its reminders.
        val message = dbHandler.getMessage(messageEid)

        message?.endUserMetadata?.setReminders(reminders)
        dbHandler.addMessage(message)
    }
}
