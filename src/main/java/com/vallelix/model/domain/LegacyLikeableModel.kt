/*
 * Adapts a legacy Message to LikeableModel from the user's like flag and the message's like count.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyLikeableModel(message: Message) : LikeableModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * Without end-user metadata the message counts as not liked.
     */
    override val isLiked: Boolean = message.endUserMetadata?.hasLiked() ?: false
    override val numLikes: Int = message.numLikes
}
