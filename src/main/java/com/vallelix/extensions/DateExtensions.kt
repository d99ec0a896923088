/*
 * Parses and formats times of day with fixed 24-hour or 12-hour patterns, and builds a localized
 * date-and-time label for an Instant.
 */
package com.vallelix.extensions

import android.content.Context
import android.text.format.DateUtils

import nl.vallelix.mymolex.R

import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

val TIME_FORMATTER_24: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * ofPattern without a locale uses the default locale, so the "a" AM/PM marker is read and written
 * in that locale.
 */
val TIME_FORMATTER_12: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")

val DATE_FORMATTER_MONTH_DAY_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")

/**
 * Throws DateTimeParseException when the text does not match the chosen pattern, for example
 * "21:05" parsed with is24Hour false.
 */
fun String.toLocalTime(is24Hour: Boolean): LocalTime =
    LocalTime.parse(this, if (is24Hour) TIME_FORMATTER_24 else TIME_FORMATTER_12)

fun LocalTime.formatTime(is24Hour: Boolean): String =
    this.format(if (is24Hour) TIME_FORMATTER_24 else TIME_FORMATTER_12)

fun LocalTime.format(is24Hour: Boolean): String {
    val timeFormatter = if (is24Hour) TIME_FORMATTER_24 else TIME_FORMATTER_12
    return this.format(timeFormatter)
}

/**
 * Joins three parts built from the same epoch milliseconds: the date alone (flags 0), the
 * TIME_SINCE_AT string and the time alone.
 */
fun Instant.beautify(context: Context): String =
    DateUtils.formatDateTime(context, this.toEpochMilli(), 0) +
            " " + context.getString(R.string.TIME_SINCE_AT) + " " +
            DateUtils.formatDateTime(context, this.toEpochMilli(),
                DateUtils.FORMAT_SHOW_TIME
            )
