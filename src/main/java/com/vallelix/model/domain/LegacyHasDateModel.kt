/*
 * Adapts a legacy Message to HasDateModel by reading its created date.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message
import java.util.Date

class LegacyHasDateModel(message: Message) : HasDateModel,
    MessageModel by LegacyMessageModel(message) {
    override val createdDate: Date = message.created
}
