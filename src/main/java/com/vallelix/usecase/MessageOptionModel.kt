package com.vallelix.usecase

import com.vallelix.model.domain.MessageModel
import org.threeten.bp.ZonedDateTime

/**
 * One option offered for a message. pinnedUntil is only set for pin options, when the message is
 * pinned until a given time.
 */
data class MessageOptionModel(
    val messageEid: String,
    val optionType: OptionType,
    val messageType: MessageModel.Type,
    val pinnedUntil: ZonedDateTime? = null
)
