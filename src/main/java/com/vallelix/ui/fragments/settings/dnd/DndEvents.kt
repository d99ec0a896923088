/*
 * The events the do-not-disturb settings screen reacts to. Each time-picker request carries the
 * Dnd values to start from.
 */
package com.vallelix.ui.fragments.settings.dnd

import com.vallelix.model.Dnd

/**
 * One-shot messages from DndViewModel to the screen.
 */
sealed class DndEvents {
    /**
     * A text to show briefly, e.g. how long do not disturb stays on.
     */
    data class Info(val message: String) : DndEvents()

    data class Error(val throwable: Throwable) : DndEvents()

    /**
     * Asks the screen to open the time picker for the schedule's start, from the given values.
     */
    data class TimePickerStartTime(val dnd: Dnd) : DndEvents()

    /**
     * Like TimePickerStartTime, but for the schedule's end.
     */
    data class TimePickerEndTime(val dnd: Dnd) : DndEvents()
}
