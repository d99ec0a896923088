/*
 * Used by the reducers of both reminder view models to turn loaded options into rows and to
 * produce the save confirmation. All text comes from the context's string and plural resources, so
 * it follows the device language.
 */
package com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings

import android.content.Context
import com.vallelix.model.EventReminder
import com.vallelix.model.domain.ReminderModel
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderUiModel
import nl.vallelix.mymolex.R

/**
 * Turns reminder options into rows, in the order the network gives them, checked when selected.
 */
class EventReminderSettingsMapper(private val context: Context) {

    fun toUiModels(reminders: List<EventReminder>, selectedReminders: List<ReminderModel>): List<EventReminderUiModel> {
        // Selected reminders are matched by minutes only, so duplicates collapse. Selected minutes
        // that no option offers produce no row. For example, options 30 and 60 with selected 60
        // and 15 give 30 unchecked and 60 checked.
        val selectedMinutes = selectedReminders.map { it.minutesBefore }.toSet()
        return reminders.map {
            EventReminderUiModel(it.minutesBefore, toText(it.minutesBefore), it.minutesBefore in selectedMinutes)
        }
    }

    /**
     * Whole days and hours are named as such, e.g. 1440 gives "1 day before" and 90 gives
     * "90 minutes before"; 0 is the start of the event.
     */
    fun toText(minutesBefore: Int): String = when {
        minutesBefore == 0 -> context.getString(R.string.EVENT_REMINDER_AT_START)
        // Days are tested before hours, so 2880 reads as 2 days rather than 48 hours, while 120
        // fails the day test and reads as 2 hours. The count is passed twice: once to choose the
        // plural form and once to fill the text.
        minutesBefore % MINUTES_PER_DAY == 0 -> (minutesBefore / MINUTES_PER_DAY).let {
            context.resources.getQuantityString(R.plurals.EVENT_REMINDER_DAYS_BEFORE, it, it)
        }
        minutesBefore % MINUTES_PER_HOUR == 0 -> (minutesBefore / MINUTES_PER_HOUR).let {
            context.resources.getQuantityString(R.plurals.EVENT_REMINDER_HOURS_BEFORE, it, it)
        }
        else -> context.resources.getQuantityString(R.plurals.EVENT_REMINDER_MINUTES_BEFORE, minutesBefore, minutesBefore)
    }

    fun toSetSuccessMessage(): String = context.getString(R.string.EVENT_REMINDER_SET_SUCCESS)

    private companion object {
        const val MINUTES_PER_HOUR = 60
        // 1440 minutes.
        const val MINUTES_PER_DAY = 24 * MINUTES_PER_HOUR
    }
}
