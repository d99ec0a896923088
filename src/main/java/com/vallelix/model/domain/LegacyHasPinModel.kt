/*
 * Adapts a legacy Message to HasPinModel: pinned comes from the presence of the pin block,
 * pinnedUntil from its time, and the pinner from the embedded users.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message
import org.threeten.bp.ZonedDateTime

class LegacyHasPinModel(message: Message) : HasPinModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * A message is pinned while it carries pin data, even without an end time.
     */
    override val pinned: Boolean = message.pinned != null
    override val pinner: UserModel? = message.embedded?.pinner?.toModel()
    override val pinnedUntil: ZonedDateTime? = message.pinned?.time
}
