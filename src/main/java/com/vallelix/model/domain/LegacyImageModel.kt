/*
 * Adapts a legacy Message carrying a file to ImageModel, copying file fields once at construction
 * and defining value equality over them.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

internal class LegacyImageModel(message: Message) : ImageModel,
    MessageModel by LegacyMessageModel(message) {

    private val file = message.file

    /**
     * Missing preview URLs and filenames become empty strings rather than null.
     */
    override val previewUrl: String = file.displayUrls?.timelinePreviewLarge ?: ""
    override val url: String = file.fileUrl
    override val name: String = file.filename ?: ""
    override val mimeType: String = file.mimeType
    override val size: Long = file.size

    /**
     * Compares only the five file fields, not the delegated message fields, and requires the exact
     * same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LegacyImageModel

        if (previewUrl != other.previewUrl) return false
        if (url != other.url) return false
        if (name != other.name) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false

        return true
    }

    /**
     * Hashes the same fields as equals, keeping equal objects' hashes equal.
     */
    override fun hashCode(): Int {
        var result = previewUrl.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }
}
