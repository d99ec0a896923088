/*
 * The defaults let a body without data or reminders read as an empty reminder list.
 */
package com.vallelix.api.models

/**
 * The reminders the server kept: {"data": {"reminders": [{"minutesBefore": 15}, ...]}}.
 */
data class SetEventRemindersResponse(
    val data: Data = Data()
) {
    data class Data(
        val reminders: List<Reminder> = emptyList()
    )

    data class Reminder(
        val minutesBefore: Int = 0
    )
}
