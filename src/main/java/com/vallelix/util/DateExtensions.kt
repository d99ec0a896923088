/*
 * Extension on ZonedDateTime that decides whether an event spans one day.
 */
package com.vallelix.util

import org.threeten.bp.ZonedDateTime

/**
 * Whether an event from this start to end falls on one calendar day. All-day events end at the
 * start of the day after their last day, so that day is not counted.
 */
fun ZonedDateTime.isSingleDay(end: ZonedDateTime, isAllDay: Boolean): Boolean {
    // Without this step back, an all-day event ending at the next midnight would count as two
    // days.
    val lastDay = if (isAllDay) end.minusDays(1) else end
    return !lastDay.toLocalDate().isAfter(toLocalDate())
}
