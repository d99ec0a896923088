package com.vallelix.viewmodel.compose

/**
 * Represents the attachment UI model in the composer.
 *
 * @property id Identifier of the attachment.
 * @property isUploadInProgress True while the attachment is being uploaded.
 * @property size The size of the attachment as display text.
 * @property name The name of the attachment.
 * @property previewUri The URI to the preview of the attachment.
 * @property type The type of the attachment (see [AttachmentType]).
 * @property isNewUpload Flag indicating whether the attachment is a new upload.
 *
 * Computed properties:
 * @property isImage True if the attachment is an image.
 * @property isVideo True if the attachment is a video.
 * @property canDelete True if the attachment can be deleted (based on its type and upload status).
 */
data class ComposeAttachmentUiModel(
    val id: String,
    val isUploadInProgress: Boolean,
    val size: String,
    val name: String,
    val previewUri: String,
    val type: AttachmentType,
    val isNewUpload: Boolean
) {
    /**
     * Indicates whether the attachment is an image.
     */
    val isImage = type == AttachmentType.IMAGE

    /**
     * Indicates whether the attachment is a video.
     */
    val isVideo = type == AttachmentType.VIDEO

    /**
     * Indicates whether the attachment can be deleted.
     * An attachment can be deleted if it is a new upload, or if it is not a video.
     */
    val canDelete = isNewUpload || type != AttachmentType.VIDEO

    /**
     * Defines the types of attachments available in the composer.
     */
    enum class AttachmentType {
        /**
         * VIDEO is the only type that canDelete refuses, and only when isNewUpload is false. IMAGE
         * and FILE can always be deleted.
         */
        VIDEO,
        IMAGE,
        FILE
    }
}
