/*
 * Combines fourteen capability interfaces into one poll object through Kotlin class delegation, so
 * each interface member is answered by its own delegate. fromLegacyMessage builds every delegate
 * from the same Message. eid, type and permissions are stored as fields copied from messageModel
 * at construction; all other properties are read from the delegates when accessed. equals and
 * hashCode compare these values rather than identity, so two instances built from matching data
 * are interchangeable as map keys.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class PollModel(
    messageModel: MessageModel,
    likeableModel: LikeableModel,
    commentableModel: CommentableModel,
    hasAuthorModel: HasAuthorModel,
    hasTitleModel: HasTitleModel,
    hasBodyModel: HasBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasDateModel: HasDateModel,
    hasBubbleModel: HasBubbleModel,
    restrictableModel: RestrictableModel,
    subscribableModel: SubscribableModel,
    editableModel: EditableModel,
    hasPollModel: HasPollModel,
    readableModel: ReadableModel
) : MessageModel by messageModel,
    LikeableModel by likeableModel,
    CommentableModel by commentableModel,
    HasAuthorModel by hasAuthorModel,
    HasTitleModel by hasTitleModel,
    HasBodyModel by hasBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasDateModel by hasDateModel,
    HasBubbleModel by hasBubbleModel,
    RestrictableModel by restrictableModel,
    SubscribableModel by subscribableModel,
    EditableModel by editableModel,
    HasPollModel by hasPollModel,
    ReadableModel by readableModel {

    // Snapshot of the message identity taken at construction time
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    companion object {
        /**
         * The same message goes to every adapter. Arguments are positional, so their order must
         * match the constructor parameter order.
         */
        fun fromLegacyMessage(message: Message) = PollModel(
            LegacyMessageModel(message),
            LegacyLikeableModel(message),
            LegacyCommentableModel(message),
            LegacyHasAuthorModel(message),
            LegacyHasTitleModel(message),
            LegacyHasBodyModel(message),
            LegacyHasRecipientsModel(message),
            LegacyHasDateModel(message),
            LegacyHasBubbleModel(message),
            LegacyRestrictableModel(message),
            LegacySubscribableModel(message),
            LegacyEditableModel(message),
            LegacyHasPollModel(message),
            LegacyReadableModel(message)
        )
    }

    /**
     * Only the properties listed here count toward equality. A member added to one of the
     * interfaces is ignored until it is added both here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Handles null as well, since a null other yields a null class. Also rejects subclasses,
        // so equality holds only between objects of exactly PollModel.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail because the class check above already matched.
        other as PollModel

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
        if (title != other.title) return false
        if (body != other.body) return false
        if (mentions != other.mentions) return false
        if (numVotes != other.numVotes) return false
        if (answers != other.answers) return false
        if (recipients != other.recipients) return false
        if (bubble != other.bubble) return false
        if (createdDate != other.createdDate) return false
        if (editedDate != other.editedDate) return false
        if (isSubscribed != other.isSubscribed) return false
        if (restrictionState != other.restrictionState) return false
        if (hasUserVoted != other.hasUserVoted) return false
        if (isEnded != other.isEnded) return false
        if (isRead != other.isRead) return false

        return true
    }

    /**
     * Folds the same properties, in the same order as equals, with multiplier 31, so equal objects
     * always get equal hashes. For example, if eid hashes to 2 and type hashes to 5, result is 31
     * * 2 + 5 = 67 after the second step. Int overflow wraps silently, which is harmless here.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isLiked.hashCode()
        // Int counts are added as-is because an Int is its own hash.
        result = 31 * result + numLikes
        // Nullable properties contribute 0 when null, matching the null-safe comparisons in
        // equals.
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + isExternalAuthor.hashCode()
        result = 31 * result + numComments
        result = 31 * result + recentCommenters.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + numVotes
        result = 31 * result + answers.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + (bubble?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + hasUserVoted.hashCode()
        result = 31 * result + isEnded.hashCode()
        result = 31 * result + isRead.hashCode()
        return result
    }
}
