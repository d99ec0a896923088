/*
 * Maps each event response to a legacy RSVP status: ATTEND to YES, MAYBE to MAYBE, DECLINE to NO,
 * with no fallback branch.
 */
package com.vallelix.usecase

import com.vallelix.model.Message
import com.vallelix.model.domain.HasEventModel

internal fun HasEventModel.EventResponse.toLegacyStatus(): Message.RsvpStatus {
    return when (this) {
        HasEventModel.EventResponse.ATTEND -> Message.RsvpStatus.YES
        HasEventModel.EventResponse.MAYBE -> Message.RsvpStatus.MAYBE
        HasEventModel.EventResponse.DECLINE -> Message.RsvpStatus.NO
    }
}
