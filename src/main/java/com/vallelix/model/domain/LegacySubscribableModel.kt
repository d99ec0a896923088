/*
 * Adapts a legacy Message to SubscribableModel; without end-user metadata it counts as not
 * subscribed.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacySubscribableModel(message: Message) : SubscribableModel,
    MessageModel by LegacyMessageModel(message) {
    override val isSubscribed: Boolean = message.endUserMetadata?.isSubscribed ?: false
}
