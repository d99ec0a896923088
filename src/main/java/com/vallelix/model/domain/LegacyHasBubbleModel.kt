/*
 * Adapts a legacy Message to HasBubbleModel, producing a Bubble only when the message's bubble
 * block has a date; identity comes from LegacyMessageModel.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyHasBubbleModel(message: Message) : HasBubbleModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * A bubble without a date is ignored, as is a missing type, which becomes an empty string.
     */
    override val bubble: HasBubbleModel.Bubble? = message.bubble?.let { bubble ->
        bubble.bubbled?.let { HasBubbleModel.Bubble(bubble.type ?: "", it) }
    }
}
