/*
 * Presents one event as a single object by forwarding each capability interface to its own
 * delegate and merging their properties into one view. The companion factory builds all those
 * delegates from a single legacy Message, one Legacy adapter per interface. equals and hashCode
 * then compare the event by value across nearly every property the delegates expose. Apart from
 * the three identity values copied at construction, every property is read through its delegate
 * each time it is accessed.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

/**
 * Each constructor parameter backs only the interface it is delegated to, and Kotlin forwards
 * every member not overridden here to that object. The hasEventModel parameter is typed as the
 * concrete LegacyHasEventModel even though it backs the HasEventModel interface, so callers must
 * pass that adapter type.
 */
class EventModel(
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
    hasEventModel: LegacyHasEventModel,
    hasTitleModel: HasTitleModel,
    hasHeaderImageModel: HasHeaderImageModel,
    hasAttachmentsModel: HasAttachmentsModel,
    readableModel: ReadableModel,
    hasRemindersModel: HasRemindersModel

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
    HasEventModel by hasEventModel,
    HasTitleModel by hasTitleModel,
    HasHeaderImageModel by hasHeaderImageModel,
    HasAttachmentsModel by hasAttachmentsModel,
    ReadableModel by readableModel, HasRemindersModel by hasRemindersModel {

    /**
     * These three values are read from messageModel once, when the event is constructed, and kept
     * in backing fields. Later reads therefore do not go back to messageModel.
     */
    override val eid = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    /**
     * Identity is checked first as a shortcut, then the exact runtime class, and then each
     * property in turn, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        // This cast cannot throw because the previous line has already confirmed the runtime class
        // matches.
        other as EventModel

        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        // From here on, each value comes from a delegate at the moment of the call. Equality
        // therefore reflects whatever the delegates return now, not a snapshot taken at
        // construction.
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
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (isAllDay != other.isAllDay) return false
        if (isCancelled != other.isCancelled) return false
        if (location != other.location) return false
        if (response != other.response) return false
        if (respondersCount != other.respondersCount) return false
        if (restrictionState != other.restrictionState) return false
        if (reminders != other.reminders) return false
        if (attachments != other.attachments) return false
        if (audience != other.audience) return false
        if (isRead != other.isRead) return false

        return true
    }

    /**
     * Folds the same properties that equals compares, in the same order, using the multiply-by-31
     * scheme, so equal events produce equal hashes. For example, if eid hashed to 5 and type
     * hashed to 2, the running result would be 31*5+2 = 157 before permissions is added. Int
     * overflow wraps around silently, and that wrapping is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isLiked.hashCode()
        // numLikes is added as its own Int value, which is exactly its hash. numComments below is
        // handled the same way.
        result = 31 * result + numLikes
        // A null authorEid contributes 0, and the other properties written with the ?: 0 form
        // follow the same rule. This lets nullable properties hash without throwing.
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
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + isAllDay.hashCode()
        result = 31 * result + isCancelled.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + respondersCount.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + reminders.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + audience.hashCode()
        result = 31 * result + isRead.hashCode()
        return result
    }

    companion object {
        /**
         * Wraps the same Message in eighteen Legacy adapters, one for each delegated interface, so
         * every capability reads from that one message. Each call returns a new EventModel built
         * from fresh adapters.
         */
        fun fromLegacyMessage(message: Message): EventModel {
            return EventModel(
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
                hasEventModel = LegacyHasEventModel(message),
                hasTitleModel = LegacyHasTitleModel(message),
                hasHeaderImageModel = LegacyHasHeaderImageModel(message),
                hasAttachmentsModel = LegacyHasAttachmentsModel(message),
                readableModel = LegacyReadableModel(message),
                hasRemindersModel = LegacyHasRemindersModel(message)
            )
        }
    }
}
