/*
 * Lists the sources of the attachments menu as a sealed class, so a when over them can cover every
 * option without an else.
 */
package com.vallelix.ui.fragments.options

/**
 * A source the compose screen's attachments menu offers. VideoGallery carries whether a video
 * may still be added, since a message holds one video at most.
 */
sealed class AttachmentOption {
    object ImageCamera : AttachmentOption()
    object ImageGallery : AttachmentOption()
    data class VideoGallery(val isEnabled: Boolean) : AttachmentOption()
    object Attachment : AttachmentOption()
}
