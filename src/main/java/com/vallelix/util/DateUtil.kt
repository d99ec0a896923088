/*
 * Date helpers that produce text: a fixed UTC timestamp form and a localized time-ago string.
 */
package com.vallelix.util

import android.content.Context
import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * The quoted T and Z are literal text, and SSS is milliseconds.
     */
    private const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * UTC with milliseconds, e.g. 2020-01-02T03:04:05.678Z; null stays null.
     */
    @JvmStatic
    fun formatAsIso8601(date: Date?): String? {
        if (date == null) return null
        // SimpleDateFormat is not thread safe, so each call uses its own instance.
        val format = SimpleDateFormat(ISO_8601_PATTERN, Locale.US)
        // The pattern writes a literal 'Z', so the formatter must run in UTC; in the device zone
        // the text would label local time as UTC.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /**
     * Localized relative time from the given epoch milliseconds to now, e.g. "3 hours ago"; under a
     * minute reads as "0 minutes ago".
     */
    @JvmStatic
    fun timeSince(context: Context, timeMillis: Long): String =
        DateUtils.getRelativeTimeSpanString(
            timeMillis,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
}
