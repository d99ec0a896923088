package com.vallelix.ui.fragments.settings.eventreminders

/**
 * A reminder option with its text, e.g. "1 hour before", and whether it is selected.
 */
data class EventReminderUiModel(
    val minutesBefore: Int,
    val text: String,
    val isChecked: Boolean
)
