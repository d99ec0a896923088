/*
 * Models a message being composed, made from message identity, body, recipients and attachments
 * facets through interface delegation, plus uploads. Uploads are not delegated with "by". A getter
 * forwards to the stored hasUploadsModel on every read instead. The equals and hashCode methods
 * compare drafts by these values rather than by identity.
 */
package com.vallelix.model.domain

import com.vallelix.usecase.uploader.UploadModel

class ComposeMessageModel(
    messageModel: MessageModel,
    hasBodyModel: HasBodyModel,
    hasRecipientsModel: HasRecipientsModel,
    hasAttachmentsModel: HasAttachmentsModel,
    private val hasUploadsModel: HasUploadsModel
) : MessageModel by messageModel,
    HasBodyModel by hasBodyModel,
    HasRecipientsModel by hasRecipientsModel,
    HasAttachmentsModel by hasAttachmentsModel,
    HasUploadsModel {

    /**
     * This is read again on each access. If hasUploadsModel returns a different list, the results
     * of equals and hashCode change with it.
     */
    override val uploads: List<UploadModel>
        get() = hasUploadsModel.uploads

    /**
     * Covers the same eight properties as hashCode, so equal drafts hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ComposeMessageModel

        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        if (body != other.body) return false
        if (mentions != other.mentions) return false
        if (recipients != other.recipients) return false
        if (attachments != other.attachments) return false
        if (uploads != other.uploads) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + mentions.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + uploads.hashCode()
        return result
    }

    /**
     * These are read once from messageModel when the object is built, unlike uploads.
     */
    override val eid = messageModel.eid
    override val type = messageModel.type
    override val permissions = messageModel.permissions
}
