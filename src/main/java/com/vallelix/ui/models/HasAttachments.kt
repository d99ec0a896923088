/*
 * Adds the attachments list drawn under a message to Message.
 */
package com.vallelix.ui.models

interface HasAttachments : Message {
    val attachments: List<AttachmentUiModel>
}
