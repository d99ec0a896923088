/*
 * Capability of a message, such as an event, with the user's reminders.
 */
package com.vallelix.model.domain

interface HasRemindersModel : MessageModel {
    val reminders: List<ReminderModel>
}
