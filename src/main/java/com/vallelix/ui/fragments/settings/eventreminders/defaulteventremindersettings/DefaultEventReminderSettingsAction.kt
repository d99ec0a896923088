/*
 * Requests that the default-reminders screen's view model posts to its interactor. Subscribe and
 * LoadData come once, on start. Then one SelectEventReminder comes per checkbox change, each
 * naming the network so it can be stored on its own.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings

import com.vallelix.viewmodel.rx.Action

/**
 * Actions of the screen of the network's default event reminders.
 */
sealed class DefaultEventReminderSettingsAction : Action {
    data class Subscribe(val networkEid: String) : DefaultEventReminderSettingsAction()

    data class LoadData(val networkEid: String) : DefaultEventReminderSettingsAction()

    /**
     * Selects or deselects one option; the new selection is saved at once.
     */
    data class SelectEventReminder(
        val networkEid: String,
        val minutesBefore: Int,
        val isSelected: Boolean
    ) : DefaultEventReminderSettingsAction()
}
