package com.vallelix.ui.models

/**
 * The reminder bell of an event: isActive when a reminder is set, canSetReminder when the user's
 * response allows one.
 */
data class Reminder(
    val isActive: Boolean,
    val canSetReminder: Boolean
)
