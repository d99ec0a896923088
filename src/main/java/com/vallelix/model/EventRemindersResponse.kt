package com.vallelix.model

/**
 * The network's default event reminder choices.
 */
data class EventRemindersResponse(
    val data: List<EventReminder>
)
