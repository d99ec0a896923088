/*
 * Holds the display state of one comment and implements the shared capability interfaces, so code
 * written against likes, options, authors, attachments, bodies, deletion or translation can take
 * it like any other message model.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.MessageModel

data class CommentUiModel(
    override val eid: String,
    override val likeCount: Int,
    override val isLiked: Boolean,
    val likersText: String?,
    override val hasOptions: Boolean,
    override val body: Body,
    val hasPostingFailed: Boolean,
    override val authorEid: String?,
    override val authorAvatar: String,
    override val authorName: String,
    override val isExternalAuthor: Boolean,
    override val timeStamp: Long,
    override val isEdited: Boolean,
    override val attachments: List<AttachmentUiModel>,
    override val permissions: String,
    override val deletedText: String?,
    override val translation: Translation? = null

) : Likeable, HasOptions, HasTimestamp, HasAttachments, HasAvatar, HasAuthor, Deletable, HasBody, Translatable {
    /**
     * Declared in the body rather than the constructor, so every instance reports COMMENT, and the
     * data class's equals, hashCode, copy and toString leave it out.
     */
    override val type = MessageModel.Type.COMMENT
}
