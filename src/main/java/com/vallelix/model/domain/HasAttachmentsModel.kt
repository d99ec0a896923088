/*
 * Capability of a message that carries attachments, kept as one ordered list.
 */
package com.vallelix.model.domain

interface HasAttachmentsModel : MessageModel {
    /**
     * Every attachment in display order: link preview, images, files and video.
     */
    val attachments: List<AttachmentModel>
}
