/*
 * Simple keeps month and day as Strings; Multi keeps start and end months as CharSequences, which
 * can carry styling. Both expose eventTime through the abstract property, so the time reads the
 * same for either subclass.
 */
package com.vallelix.ui.models

/**
 * The date block of an event: Simple for an event within one day, Multi for one spanning days.
 */
sealed class EventDate {
    abstract val eventTime: String

    data class Simple(
        val eventMonth: String,
        val eventDay: String,
        override val eventTime: String
    ) : EventDate()

    data class Multi(
        val startEventMonth: CharSequence,
        val endEventMonth: CharSequence,
        override val eventTime: String
    ) : EventDate()
}
