/*
 * Adapts a legacy Message to ReadableModel; without end-user metadata it counts as unread.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyReadableModel(message: Message) : ReadableModel,
    MessageModel by LegacyMessageModel(message) {
    override val isRead: Boolean = message.endUserMetadata?.isRead ?: false
}
