/*
 * Reads the base identity of a legacy message; the Legacy capability classes use it as their
 * MessageModel delegate.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

/**
 * Identity of a legacy message; a missing "_user" block gives an empty permission string.
 */
class LegacyMessageModel(message: Message) : MessageModel {
    override val eid: String = message.eid
    override val type: MessageModel.Type = MessageModel.Type.fromLegacy(message.messageType)
    override val permissions: String = message.endUserMetadata?.permissions ?: ""
}
