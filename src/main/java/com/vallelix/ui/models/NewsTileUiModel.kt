/*
 * Holds the display data for one news item as an immutable value. It implements many small
 * interfaces so that shared code can handle likes, dates, options, restriction, subscription,
 * body, author, attachments and translation without knowing the concrete type.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.RestrictableModel
import java.util.Date

data class NewsTileUiModel(
    override val eid: String,
    override val likeCount: Int,
    override val hasOptions: Boolean,
    override val restrictionState: RestrictableModel.State,
    override val body: Body,
    val title: String,
    val headerImageUrl: String?,
    val bubbleText: CharSequence?,
    val interactions: TimelineInteractions,
    val recipientsBadge: RecipientsBadge?,
    val readersCount: Int,
    override val authorEid: String?,
    override val authorAvatar: String,
    override val authorName: String,
    override val isExternalAuthor: Boolean,
    override val sortedDate: Date,
    override val timeStamp: Long,
    override val isEdited: Boolean,
    override val isSubscribed: Boolean,
    override val permissions: String,
    override val attachments: List<AttachmentUiModel>,
    override val translation: Translation? = null,
) : Likeable, Commentable, HasDate, HasOptions, Restrictable, HasTimestamp, Subscribable, HasBody,
    HasAuthor, HasAvatar, HasAttachments, Translatable {

    override val type: MessageModel.Type = MessageModel.Type.NEWS
    /**
     * This is computed once, when the object is built. A copy with different interactions
     * recomputes it, because copy runs the constructor.
     */
    override val isLiked = interactions.isLiked

    /**
     * Returns a new instance that keeps every other field unchanged.
     */
    fun setEid(eid: String) = copy(eid = eid)
}
