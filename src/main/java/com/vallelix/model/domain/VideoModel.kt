/*
 * File attachment that is a video, with preview, stream and file URLs and a view count.
 */
package com.vallelix.model.domain

interface VideoModel : FileAttachmentModel {
    val previewUrl: String

    /**
     * HLS stream URL, null until the video is processed.
     */
    val hls: String?
    val url: String
    val viewsCount: Int
}
