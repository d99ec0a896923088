/*
 * Capability of an event message: its zoned time span, all-day and cancelled flags, a place, the
 * end user's answer, answer totals and the audience.
 */
package com.vallelix.model.domain

import org.threeten.bp.ZonedDateTime

interface HasEventModel : MessageModel {
    val startDate: ZonedDateTime
    val endDate: ZonedDateTime
    val isAllDay: Boolean
    val isCancelled: Boolean
    val location: Location

    /**
     * The end user's own answer, null while they have not answered.
     */
    val response: EventResponse?

    /**
     * Number of responders per answer.
     */
    val respondersCount: Map<EventResponse, Int>

    /**
     * The users shown as the event's audience, sorted by their answer.
     */
    val audience: List<UserModel>

    data class Location(
        val name: String?
    )

    /**
     * Used both for the user's own answer and as the keys of respondersCount.
     */
    enum class EventResponse {
        ATTEND,
        DECLINE,
        MAYBE
    }
}
