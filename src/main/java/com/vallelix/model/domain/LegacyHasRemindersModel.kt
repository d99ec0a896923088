/*
 * Adapts a legacy Message to HasRemindersModel with one ReminderModel per end-user reminder, or
 * none without metadata.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyHasRemindersModel(message: Message) : HasRemindersModel,
    MessageModel by LegacyMessageModel(message) {
    override val reminders: List<ReminderModel> =
        message.endUserMetadata?.reminders?.map { ReminderModel(it.minutesBefore) } ?: emptyList()
}
