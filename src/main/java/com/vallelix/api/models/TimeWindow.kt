package com.vallelix.api.models

import org.threeten.bp.LocalTime

/**
 * A daily period from start to end in local time; end may be earlier than start, in which case the
 * window runs past midnight. In JSON it is one string, "HH:mm-HH:mm" (see TimeWindowTypeAdapter).
 */
data class TimeWindow(
    val start: LocalTime,
    val end: LocalTime
)
