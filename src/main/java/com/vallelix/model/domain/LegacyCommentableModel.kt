/*
 * Adapts a legacy Message to CommentableModel: the comment count is taken as given, and recent
 * commenters are converted with toModel, or empty when the embedded block is missing.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyCommentableModel(message: Message) : CommentableModel,
    MessageModel by LegacyMessageModel(message) {
    override val numComments: Int = message.numComments
    override val recentCommenters: List<UserModel> =
        message.embedded?.recentCommenters?.map { it.toModel() } ?: emptyList()
}
