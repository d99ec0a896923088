package com.vallelix.model

/**
 * One of the reminder choices for events, and whether it is switched on.
 */
data class EventReminder(
    val minutesBefore: Int,
    val enabled: Boolean
)
