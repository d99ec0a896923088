package com.vallelix.model

import org.threeten.bp.LocalTime

/**
 * Do-not-disturb state: switched on by hand (dndEnabled) or daily between start and end while
 * scheduleEnabled is set.
 */
data class Dnd(
    val dndEnabled: Boolean = false,
    val scheduleEnabled: Boolean = false,
    val start: LocalTime = LocalTime.MIDNIGHT,
    val end: LocalTime = LocalTime.MIDNIGHT
)
