package com.vallelix.model.domain

/**
 * Replaces the attachments of a message while keeping its identity from messageModel.
 */
class HasAttachmentsModelImpl(
    messageModel: MessageModel,
    override val attachments: List<AttachmentModel>
) : HasAttachmentsModel, MessageModel by messageModel
