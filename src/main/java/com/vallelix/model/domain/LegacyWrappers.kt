/*
 * Converts a nullable legacy RSVP status to HasEventModel.EventResponse, returning null for both
 * UNSPECIFIED and null.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

internal fun Message.RsvpStatus?.fromLegacy() = when (this) {
    Message.RsvpStatus.YES -> HasEventModel.EventResponse.ATTEND
    Message.RsvpStatus.NO -> HasEventModel.EventResponse.DECLINE
    Message.RsvpStatus.MAYBE -> HasEventModel.EventResponse.MAYBE
    Message.RsvpStatus.UNSPECIFIED -> null
    null -> null
}
