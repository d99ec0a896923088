package com.vallelix.model.domain

import com.vallelix.usecase.uploader.UploadModel

/**
 * Pairs a message with the uploads currently attached to it.
 */
class HasUploadsModelImpl(
    messageModel: MessageModel,
    override val uploads: List<UploadModel>
) : HasUploadsModel, MessageModel by messageModel
