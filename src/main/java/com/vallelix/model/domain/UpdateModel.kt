/*
 * Combines fifteen separate model interfaces into one update object by delegating each interface
 * to its own constructor argument, so every property read is answered by the matching delegate.
 * The companion builds all fifteen delegates from a single legacy Message, giving one source for
 * every property. The three identity properties are stored directly, and equality and hashing are
 * written out by hand across the delegated values rather than the delegates themselves.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class UpdateModel(
    messageModel: MessageModel,
    likeableModel: LikeableModel,
    commentableModel: CommentableModel,
    hasAuthorModel: HasAuthorModel,
    hasBodyModel: HasBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasDateModel: HasDateModel,
    hasBubbleModel: HasBubbleModel,
    restrictableModel: RestrictableModel,
    subscribableModel: SubscribableModel,
    editableModel: EditableModel,
    hasAttachmentsModel: HasAttachmentsModel,
    postableModel: PostableModel,
    hasPinModel: HasPinModel,
    readableModel: ReadableModel
) : MessageModel by messageModel,
    LikeableModel by likeableModel,
    CommentableModel by commentableModel,
    HasAuthorModel by hasAuthorModel,
    HasBodyModel by hasBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasDateModel by hasDateModel,
    HasBubbleModel by hasBubbleModel,
    RestrictableModel by restrictableModel,
    SubscribableModel by subscribableModel,
    EditableModel by editableModel,
    HasAttachmentsModel by hasAttachmentsModel,
    PostableModel by postableModel,
    HasPinModel by hasPinModel,
    ReadableModel by readableModel {

    /**
     * These three are read from messageModel once at construction and kept in fields, so later
     * reads return those captured values instead of asking messageModel again.
     */
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    companion object {
        /**
         * Every delegate wraps the same message instance, so all properties of the resulting
         * update come from that one message.
         */
        fun fromLegacyMessage(message: Message): UpdateModel {
            return UpdateModel(
                LegacyMessageModel(message),
                LegacyLikeableModel(message),
                LegacyCommentableModel(message),
                LegacyHasAuthorModel(message),
                LegacyHasBodyModel(message),
                LegacyHasRecipientsModel(message),
                LegacyHasDateModel(message),
                LegacyHasBubbleModel(message),
                LegacyRestrictableModel(message),
                LegacySubscribableModel(message),
                LegacyEditableModel(message),
                LegacyHasAttachmentsModel(message),
                LegacyPostableModel(message),
                LegacyHasPinModel(message),
                LegacyReadableModel(message),
            )
        }
    }

    /**
     * Two updates are equal when all twenty-four listed property values match, even if they were
     * built from different delegate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // UpdateModel, even with identical property values.
        if (javaClass != other?.javaClass) return false

        other as UpdateModel

        // This list and the one in hashCode must name the same properties; adding a property to
        // only one breaks the rule that equal objects hash equally.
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
        if (mentions != other.mentions) return false
        if (recipients != other.recipients) return false
        if (bubble != other.bubble) return false
        if (createdDate != other.createdDate) return false
        if (editedDate != other.editedDate) return false
        if (isSubscribed != other.isSubscribed) return false
        if (attachments != other.attachments) return false
        if (restrictionState != other.restrictionState) return false
        if (isPostingFailed != other.isPostingFailed) return false
        if (pinner != other.pinner) return false
        if (pinned != other.pinned) return false
        if (isRead != other.isRead) return false

        return true
    }

    /**
     * Folds each property into the running value with the usual multiply-by-31 step: starting from
     * h = eid.hashCode(), the next value is 31 * h + type.hashCode().
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isLiked.hashCode()
        // numLikes and numComments are added as plain Ints, so their own values act as their
        // hashes.
        result = 31 * result + numLikes
        // Nullable properties such as authorEid, bubble, editedDate and pinner contribute 0 when
        // null, so a null value never throws here.
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + isExternalAuthor.hashCode()
        result = 31 * result + numComments
        result = 31 * result + recentCommenters.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + isPostingFailed.hashCode()
        result = 31 * result + (pinner?.hashCode() ?: 0)
        result = 31 * result + pinned.hashCode()
        result = 31 * result + isRead.hashCode()
        return result
    }
}
