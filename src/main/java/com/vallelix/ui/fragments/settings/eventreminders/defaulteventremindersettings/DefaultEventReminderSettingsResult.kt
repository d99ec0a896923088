/*
 * Outcomes the default-reminders interactor reports: the offered options together with the
 * network's current defaults, or a failure. The view model's reducer turns each one into state.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings

import com.vallelix.model.EventReminder
import com.vallelix.model.domain.ReminderModel
import com.vallelix.viewmodel.rx.Result

sealed class DefaultEventReminderSettingsResult : Result {
    data class RemindersLoaded(
        val reminders: List<EventReminder>,
        val selectedReminders: List<ReminderModel>
    ) : DefaultEventReminderSettingsResult()

    data class Error(val error: Throwable) : DefaultEventReminderSettingsResult()
}
