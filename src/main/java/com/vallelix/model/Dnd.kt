/*
 * Immutable do-not-disturb settings with defaults, so Dnd() is off with a midnight-to-midnight
 * window. start and end read straight through to the TimeWindow. The three-argument copy rebuilds
 * that window from two times and keeps dndEnabled as it was.
 */
package com.vallelix.model

import com.vallelix.api.models.TimeWindow
import org.threeten.bp.LocalTime

/**
 * Do-not-disturb state: switched on by hand (dndEnabled) or daily between start and end while
 * scheduleEnabled is set. The server sends the span as schedule, "HH:mm-HH:mm".
 */
data class Dnd(
    val dndEnabled: Boolean = false,
    val scheduleEnabled: Boolean = false,
    val schedule: TimeWindow = TimeWindow(LocalTime.MIDNIGHT, LocalTime.MIDNIGHT)
) {
    val start: LocalTime get() = schedule.start
    val end: LocalTime get() = schedule.end

    /**
     * This overload differs from the data class copy in its parameter types, so copy(true, start,
     * end) resolves here and leaves dndEnabled unchanged.
     */
    fun copy(scheduleEnabled: Boolean, start: LocalTime, end: LocalTime) =
        copy(scheduleEnabled = scheduleEnabled, schedule = TimeWindow(start, end))
}
