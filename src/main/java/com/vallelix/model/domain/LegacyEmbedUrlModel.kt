/*
 * Exposes the first embed of a message as an EmbedUrlModel, copying its URL, type, thumbnail and
 * metadata into fields once at construction. The MessageModel members are forwarded to a
 * LegacyMessageModel built from the same message. Equality and hashing use only the copied embed
 * fields, not the message fields.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyEmbedUrlModel(
    message: Message
) : EmbedUrlModel, MessageModel by LegacyMessageModel(message) {

    /**
     * Requires at least one embed, because first() throws on an empty list;
     * LegacyHasAttachmentsModel builds this class only after finding a first embed with metadata.
     */
    private val embed = message.embeds.first()

    override val url: String = embed.embedUrl
    override val urlType: String = embed.metadata.type
    override val thumbnailUrl: String = embed.desktopThumbnailUrl
    /**
     * A missing title or description becomes an empty string, so two embeds that both lack one
     * still compare equal.
     */
    override val title: String = embed.metadata.title ?: ""
    override val description: String = embed.metadata.description ?: ""
    override val providerUrl: String = embed.metadata.providerUrl
    override val thumbnailHeight: Int = embed.metadata.thumbnailHeight
    override val thumbnailWidth: Int = embed.metadata.thumbnailWidth

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LegacyEmbedUrlModel

        if (url != other.url) return false
        if (urlType != other.urlType) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (providerUrl != other.providerUrl) return false
        if (thumbnailHeight != other.thumbnailHeight) return false
        if (thumbnailWidth != other.thumbnailWidth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + urlType.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + providerUrl.hashCode()
        result = 31 * result + thumbnailHeight
        result = 31 * result + thumbnailWidth
        return result
    }
}
