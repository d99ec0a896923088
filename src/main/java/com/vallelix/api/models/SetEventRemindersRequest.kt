/*
 * The constructor maps each ReminderModel to a Reminder holding only its minutesBefore, once, so
 * later changes to the models are not sent.
 */
package com.vallelix.api.models

import com.vallelix.model.domain.ReminderModel

/**
 * Body of the reminder calls: {"reminders": [{"minutesBefore": 15}, ...]}. Only the minutes of
 * each chosen reminder are sent.
 */
class SetEventRemindersRequest(reminders: List<ReminderModel>) {

    val reminders: List<Reminder> = reminders.map { Reminder(it.minutesBefore) }

    data class Reminder(val minutesBefore: Int)
}
