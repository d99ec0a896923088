/*
 * Builds a news item as one object by delegating each capability interface to a separate model
 * that is passed in, using Kotlin class delegation. Seventeen delegates are combined. Value
 * equality and hashing read the same set of delegated properties, so two instances match when
 * their data matches, even if their delegates are different objects. The companion factory builds
 * every delegate from one legacy Message, so all capabilities are backed by the same source.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message
import java.util.Date

/**
 * Every member that is not overridden below is forwarded to the matching constructor argument.
 * Those members read through to the delegate each time they are accessed.
 */
class NewsModel(
    messageModel: MessageModel,
    likeableModel: LikeableModel,
    commentableModel: CommentableModel,
    hasAuthorModel: HasAuthorModel,
    hasBodyModel: HasBodyModel,
    hasHtmlBodyModel: HasHtmlBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasDateModel: HasDateModel,
    hasBubbleModel: HasBubbleModel,
    restrictableModel: RestrictableModel,
    subscribableModel: SubscribableModel,
    editableModel: EditableModel,
    hasTitleModel: HasTitleModel,
    hasHeaderImageModel: HasHeaderImageModel,
    readersModel: ReadersModel,
    readableModel: ReadableModel,
    hasAttachmentsModel: HasAttachmentsModel
) : MessageModel by messageModel,
    LikeableModel by likeableModel,
    CommentableModel by commentableModel,
    HasAuthorModel by hasAuthorModel,
    HasBodyModel by hasBodyModel,
    HasHtmlBodyModel by hasHtmlBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasDateModel by hasDateModel,
    HasBubbleModel by hasBubbleModel,
    RestrictableModel by restrictableModel,
    SubscribableModel by subscribableModel,
    EditableModel by editableModel,
    HasTitleModel by hasTitleModel,
    HasHeaderImageModel by hasHeaderImageModel,
    ReadersModel by readersModel,
    ReadableModel by readableModel,
    HasAttachmentsModel by hasAttachmentsModel {

    /**
     * These three values are copied from messageModel once, at construction. They stay fixed even
     * if that delegate would later report something else, unlike the forwarded members.
     */
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    /**
     * Two models are equal when every listed property is equal. Each comparison reads the current
     * value from its delegate, so the result reflects the delegates' state at call time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // NewsModel is final, so this accepts only another NewsModel and rejects null through the
        // safe call.
        if (javaClass != other?.javaClass) return false

        // The cast always succeeds after the class check and smart-casts other for the comparisons
        // below.
        other as NewsModel

        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        if (isLiked != other.isLiked) return false
        if (numLikes != other.numLikes) return false
        if (authorEid != other.authorEid) return false
        if (authorAvatar != other.authorAvatar) return false
        if (authorName != other.authorName) return false
        if (isExternalAuthor != other.isExternalAuthor) return false
        if (numComments != other.numComments) return false
        if (recentCommenters != other.recentCommenters) return false
        if (body != other.body) return false
        if (htmlBody != other.htmlBody) return false
        if (mentions != other.mentions) return false
        if (recipients != other.recipients) return false
        if (bubble != other.bubble) return false
        if (createdDate != other.createdDate) return false
        if (title != other.title) return false
        if (headerImage != other.headerImage) return false
        if (editedDate != other.editedDate) return false
        if (isSubscribed != other.isSubscribed) return false
        if (restrictionState != other.restrictionState) return false
        if (numReaders != other.numReaders) return false
        if (isRead != other.isRead) return false
        if (attachments != other.attachments) return false

        return true
    }

    /**
     * Combines the same properties that equals compares, so equal models get equal hashes. For
     * example, with eid hashing to 5 and type to 2, the running result is 31 * 5 + 2 = 157 before
     * permissions is folded in. Int overflow wraps silently, which is harmless here.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isLiked.hashCode()
        // numLikes, numComments and numReaders are Ints, so their values are added directly
        // instead of calling hashCode.
        result = 31 * result + numLikes
        // Nullable properties contribute 0 when they are null.
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + isExternalAuthor.hashCode()
        result = 31 * result + numComments
        result = 31 * result + recentCommenters.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (htmlBody?.hashCode() ?: 0)
        result = 31 * result + mentions.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (headerImage?.hashCode() ?: 0)
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + numReaders
        result = 31 * result + isRead.hashCode()
        result = 31 * result + attachments.hashCode()
        return result
    }

    companion object {

        /**
         * Each legacy adapter receives the same message instance, so all delegated capabilities
         * describe one message. Any new capability parameter needs a matching adapter here.
         */
        fun fromLegacyMessage(message: Message): NewsModel {
            return NewsModel(
                messageModel = LegacyMessageModel(message),
                likeableModel = LegacyLikeableModel(message),
                commentableModel = LegacyCommentableModel(message),
                hasAuthorModel = LegacyHasAuthorModel(message),
                hasBodyModel = LegacyHasBodyModel(message),
                hasHtmlBodyModel = LegacyHasHtmlBodyModel(message),
                hasRecipientsModel = LegacyHasRecipientsModel(message),
                hasDateModel = LegacyHasDateModel(message),
                hasBubbleModel = LegacyHasBubbleModel(message),
                restrictableModel = LegacyRestrictableModel(message),
                subscribableModel = LegacySubscribableModel(message),
                editableModel = LegacyEditableModel(message),
                hasTitleModel = LegacyHasTitleModel(message),
                hasHeaderImageModel = LegacyHasHeaderImageModel(message),
                readersModel = LegacyReadersModel(message),
                readableModel = LegacyReadableModel(message),
                hasAttachmentsModel = LegacyHasAttachmentsModel(message)
            )
        }
    }
}
