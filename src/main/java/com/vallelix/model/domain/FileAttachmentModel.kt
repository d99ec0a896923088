/*
 * Common fields of every file-backed attachment: display name, MIME type and size.
 */
package com.vallelix.model.domain

/**
 * An attachment backed by an uploaded file: image, video or plain file.
 */
interface FileAttachmentModel : AttachmentModel {
    val name: String
    val mimeType: String
    val size: Long
}
