/*
 * Outcomes the reminder dialog's interactor reports back. The dialog view model's reducer turns
 * loaded options into rows, failures into one-shot errors, and a successful save into the success
 * message.
 */
package com.vallelix.ui.fragments.settings.eventreminders

import com.vallelix.model.EventReminder
import com.vallelix.model.domain.ReminderModel
import com.vallelix.viewmodel.rx.Result

sealed class EventReminderResult : Result {
    /**
     * reminders are the options the network offers, selectedReminders those chosen for the message.
     */
    data class RemindersLoaded(
        val reminders: List<EventReminder>,
        val selectedReminders: List<ReminderModel>
    ) : EventReminderResult()

    data class LoadDataFailed(val error: Throwable) : EventReminderResult()

    object SetEventReminderSuccess : EventReminderResult()

    data class SetEventReminderFailed(val error: Throwable) : EventReminderResult()
}
