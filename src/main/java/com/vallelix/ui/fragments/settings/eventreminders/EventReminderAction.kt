/*
 * Requests that the reminder dialog's view model posts to its interactor. Subscribe and LoadData
 * are posted once, when the dialog starts. After that, one SelectEventReminder is posted per
 * checkbox change, and SetEventReminder is posted when the user taps Save.
 */
package com.vallelix.ui.fragments.settings.eventreminders

import com.vallelix.viewmodel.rx.Action

/**
 * Actions of the reminder dialog of one event message.
 */
sealed class EventReminderAction : Action {
    /**
     * Fetches the network's reminder options and starts following the message's own reminders.
     */
    data class LoadData(val networkEid: String, val messageEid: String) : EventReminderAction()

    data class Subscribe(val networkEid: String, val messageEid: String) : EventReminderAction()

    /**
     * Saves the reminders currently selected for the message.
     */
    data class SetEventReminder(val networkEid: String, val messageEid: String) : EventReminderAction()

    /**
     * Carries no network id. A toggle only records the choice, and storing it waits for
     * SetEventReminder.
     */
    data class SelectEventReminder(
        val messageEid: String,
        val minutesBefore: Int,
        val isSelected: Boolean
    ) : EventReminderAction()
}
