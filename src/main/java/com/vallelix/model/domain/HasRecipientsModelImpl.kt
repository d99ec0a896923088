package com.vallelix.model.domain

/**
 * Replaces the recipients of a message while keeping its identity from messageModel.
 */
class HasRecipientsModelImpl(
    messageModel: MessageModel,
    override val recipients: List<RecipientModel>
) : HasRecipientsModel, MessageModel by messageModel
