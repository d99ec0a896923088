/*
 * Attachment describing a link preview: the link, its reported kind, title and description, the
 * provider's address, and a thumbnail with its height and width.
 */
package com.vallelix.model.domain

/**
 * Link preview of a URL found in a message body.
 */
interface EmbedUrlModel : AttachmentModel {
    val url: String

    /**
     * Kind of link as the metadata service reports it, for example "video", "gif" or "link".
     */
    val urlType: String
    val thumbnailUrl: String
    val title: String
    val description: String
    val providerUrl: String
    val thumbnailHeight: Int
    val thumbnailWidth: Int
}
