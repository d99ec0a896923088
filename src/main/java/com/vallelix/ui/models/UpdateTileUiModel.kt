/*
 * Holds the display state of one timeline update tile and implements many small capability
 * interfaces, so shared UI code can treat it as likeable, commentable, translatable and so on. Two
 * properties, type and isLiked, are derived when the object is built.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RestrictableModel
import java.util.Date

data class UpdateTileUiModel(
    override val eid: String,
    override val likeCount: Int,
    override val hasOptions: Boolean,
    override val restrictionState: RestrictableModel.State,
    override val body: Body,
    val bubble: Bubble?,
    val interactions: TimelineInteractions,
    override val recipientTitle: RecipientTitle?,
    val isPostingFailed: Boolean,
    override val authorEid: String?,
    override val authorAvatar: String,
    override val authorName: String,
    override val isExternalAuthor: Boolean,
    override val sortedDate: Date,
    override val timeStamp: Long,
    override val isEdited: Boolean,
    val isFromApp: Boolean,
    override val attachments: List<AttachmentUiModel>,
    override val isSubscribed: Boolean,
    override val permissions: String,
    override val translation: Translation? = null
) : Likeable, Commentable, HasDate, HasOptions, Restrictable,
    HasTimestamp, HasAttachments, Subscribable, HasAvatar, HasRecipientTitle, HasAuthor,
    HasBody, Translatable {
    /**
     * Set once at construction: isFromApp true gives APP_UPDATE, false gives UPDATE; copy() runs
     * the constructor, so it recomputes this.
     */
    override val type = if (isFromApp) MessageModel.Type.APP_UPDATE else MessageModel.Type.UPDATE
    /**
     * Read once from interactions at construction, so a new interactions value only shows up here
     * through copy().
     */
    override val isLiked = interactions.isLiked
}
