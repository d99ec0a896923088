/*
 * Adapts a legacy Message to HasEventModel. Times, flags, place and answer counts come from its
 * event block; the user's answer and the audience come from the rest of the message.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message
import org.threeten.bp.ZonedDateTime

/**
 * Reads the event block of a legacy message, which must be present with start and end times.
 */
class LegacyHasEventModel(message: Message) : HasEventModel,
    MessageModel by LegacyMessageModel(message) {

    private val event = message.event

    override val startDate: ZonedDateTime = event.start.dateTime
    override val endDate: ZonedDateTime = event.end.dateTime
    override val isAllDay: Boolean = event.isAllDay
    override val isCancelled: Boolean = event.isCanceled
    /**
     * A place without a description gives a Location whose name is null.
     */
    override val location: HasEventModel.Location = HasEventModel.Location(event.location?.description)
    /**
     * Without end-user metadata the chain still calls fromLegacy, with a null receiver, so that
     * extension decides the answer in that case too.
     */
    override val response: HasEventModel.EventResponse? = message.endUserMetadata?.rsvp.fromLegacy()

    /**
     * UNSPECIFIED counts have no response to go under and are left out.
     */
    override val respondersCount: Map<HasEventModel.EventResponse, Int> =
        event.responderCounts.orEmpty().mapNotNull { (status, count) ->
            status.fromLegacy()?.let { it to (count ?: 0) }
        }.toMap()

    /**
     * Audience keeps the order the message gives; no sorting happens here.
     */
    override val audience: List<UserModel> = message.embedded?.audience?.map { it.toModel() } ?: emptyList()
}
