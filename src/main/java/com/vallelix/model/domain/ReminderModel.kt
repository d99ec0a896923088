package com.vallelix.model.domain

/**
 * An event reminder, given as the number of minutes before the event starts.
 */
data class ReminderModel(
    val minutesBefore: Int
)
