package com.vallelix.model.domain

/**
 * Replaces the body and mentions of a message while keeping its identity from messageModel.
 */
class HasBodyModelImpl(
    messageModel: MessageModel,
    override val body: String,
    override val mentions: List<MentionModel>
) : HasBodyModel, MessageModel by messageModel
