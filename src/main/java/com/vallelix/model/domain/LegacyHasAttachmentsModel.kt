/*
 * Builds the ordered list of attachments shown for a message once, in init, and stores it as a
 * read-only copy. The sources are the first embed, images, files and the video. The message type,
 * read through the delegated LegacyMessageModel, chooses which sources are used and in what order.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message
import com.vallelix.util.helper.isImageMimeType

class LegacyHasAttachmentsModel(
    message: Message
) : HasAttachmentsModel, MessageModel by LegacyMessageModel(message) {

    override val attachments: List<AttachmentModel>

    init {
        val totalAttachments: MutableList<AttachmentModel> = mutableListOf()

        // The embed always comes first, and it is added only when the first embed has metadata,
        // which also meets LegacyEmbedUrlModel's need for a non-empty embed list.
        message.embeds?.firstOrNull()?.let { embed ->
            if (embed.metadata != null) {
                totalAttachments.add(LegacyEmbedUrlModel(message))
            }
        }

        if (type == MessageModel.Type.COMMENT || type == MessageModel.Type.NEWS || type == MessageModel.Type.EVENT) {
            // Image files among the attachments are shown as images, the rest as files
            val images = (message.embedded?.attachments ?: emptyList()).filter {
                it.messageType == "file" && it.file.mimeType.isImageMimeType()
            }
                .map { LegacyImageModel(it) }

            val files = ((message.embedded?.files ?: emptyList()) + (message.embedded?.attachments ?: emptyList()).filter {
                it.messageType == "file" && !it.file.mimeType.isImageMimeType()
            })
                .map { LegacyFileModel(it) }

            totalAttachments.addAll(images)
            totalAttachments.addAll(files)

            val video = message.video
            if (video != null) {
                totalAttachments.add(LegacyVideoModel(video))
            }
        } else {
            val video = message.video
            if (video != null) {
                totalAttachments.add(LegacyVideoModel(video))
            }

            totalAttachments.addAll(((message.embedded?.images ?: emptyList())).map {
                LegacyImageModel(it)
            })

            totalAttachments.addAll((((message.embedded?.files ?: emptyList())) + (message.embedded?.attachments ?: emptyList()).filter { it.messageType == "file" }).map {
                LegacyFileModel(it)
            })
        }

        attachments = totalAttachments.toList()
    }
}
