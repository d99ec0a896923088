/*
 * Builds a comment by combining ten separate facet objects (message identity, likes, author,
 * recipients, body, date, attachments, posting, editing, deletion) through Kotlin interface
 * delegation. Each interface member is forwarded to the object passed for it. Hand-written equals
 * and hashCode then compare comments by the values those facets expose, not by object identity.
 * The companion factory builds every facet from the same legacy Message.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message
import java.util.Date

/**
 * Each constructor argument answers only the interface it is delegated to.
 */
class CommentModel(
    messageModel: MessageModel,
    likeableModel: LikeableModel,
    hasAuthorModel: HasAuthorModel,
    hasRecipientsModel: HasRecipientsModel,
    hasBodyModel: HasBodyModel,
    hasDateModel: HasDateModel,
    hasAttachmentsModel: HasAttachmentsModel,
    postableModel: PostableModel,
    editableModel: EditableModel,
    deletableModel: DeletableModel,
) : MessageModel by messageModel,
    LikeableModel by likeableModel,
    HasAuthorModel by hasAuthorModel,
    HasRecipientsModel by hasRecipientsModel,
    HasBodyModel by hasBodyModel,
    HasDateModel by hasDateModel,
    HasAttachmentsModel by hasAttachmentsModel,
    PostableModel by postableModel,
    EditableModel by editableModel,
    DeletableModel by deletableModel {

    /**
     * Without this override, two comments built from separate facet objects with identical data
     * would be unequal. The exact runtime class must match, so a subclass instance never equals a
     * CommentModel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentModel

        // Every property checked here must also feed hashCode, so that equal comments hash the
        // same.
        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        if (isLiked != other.isLiked) return false
        if (numLikes != other.numLikes) return false
        if (authorEid != other.authorEid) return false
        if (authorAvatar != other.authorAvatar) return false
        if (authorName != other.authorName) return false
        if (isExternalAuthor != other.isExternalAuthor) return false
        if (body != other.body) return false
        if (mentions != other.mentions) return false
        if (recipients != other.recipients) return false
        if (createdDate != other.createdDate) return false
        if (attachments != other.attachments) return false
        if (isPostingFailed != other.isPostingFailed) return false
        if (editedDate != other.editedDate) return false
        if (isEdited != other.isEdited) return false
        if (isDeleted != other.isDeleted) return false
        if (deletedBy != other.deletedBy) return false

        return true
    }

    /**
     * These three are read from messageModel once, when the object is built. Later reads return
     * the stored values and do not go back to messageModel.
     */
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions

    /**
     * Uses the same fields in the same order as equals, folded with the multiplier 31. Int
     * overflow wraps silently. For example, eid hash 5 and type hash 2 give 31*5+2 = 157 before
     * the next field.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + numLikes
        // The nullable fields authorEid, editedDate and deletedBy contribute 0 when null, so two
        // nulls hash alike.
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + isExternalAuthor.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + isPostingFailed.hashCode()
        result = 31 * result + (editedDate?.hashCode() ?: 0)
        result = 31 * result + isEdited.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + (deletedBy?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Every facet wraps the same message, so all delegated properties describe that one
         * message.
         */
        fun fromLegacyMessage(message: Message) =
            CommentModel(
                LegacyMessageModel(message),
                LegacyLikeableModel(message),
                LegacyHasAuthorModel(message),
                LegacyHasRecipientsModel(message),
                LegacyHasBodyModel(message),
                LegacyHasDateModel(message),
                LegacyHasAttachmentsModel(message),
                LegacyPostableModel(message),
                LegacyEditableModel(message),
                LegacyDeletableModel(message),
            )
    }
}
