/*
 * Adapts a legacy Message holding a video file to VideoModel, copying file and view-count fields
 * at construction and defining value equality over them.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

internal class LegacyVideoModel(message: Message) : VideoModel,
    MessageModel by LegacyMessageModel(message) {
    private val videoFile = message.file

    /**
     * Unlike hls, which stays null when display URLs are missing, the preview falls back to an
     * empty string.
     */
    override val previewUrl: String = videoFile.displayUrls?.timelinePreviewLarge ?: ""
    override val hls: String? = videoFile.displayUrls?.hls
    override val url: String = videoFile.fileUrl
    override val name: String = videoFile.filename
    override val mimeType: String = videoFile.mimeType
    override val size: Long = videoFile.size
    override val viewsCount: Int = message.numVideoViews

    /**
     * Compares the seven copied fields, including viewsCount, so the same video with a different
     * view count is unequal; delegated message fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LegacyVideoModel

        if (previewUrl != other.previewUrl) return false
        if (hls != other.hls) return false
        if (url != other.url) return false
        if (name != other.name) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false
        if (viewsCount != other.viewsCount) return false

        return true
    }

    /**
     * A null hls contributes 0, and the fields match equals, so equal videos hash alike.
     */
    override fun hashCode(): Int {
        var result = previewUrl.hashCode()
        result = 31 * result + (hls?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + viewsCount.hashCode()
        return result
    }
}
