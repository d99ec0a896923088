/*
 * Holds one displayed message option and converts it back to the use case model when it is picked.
 */
package com.vallelix.ui.fragments.options.message

import androidx.annotation.DrawableRes
import com.vallelix.model.domain.MessageModel
import com.vallelix.usecase.MessageOptionModel
import com.vallelix.usecase.OptionType
import org.threeten.bp.ZonedDateTime

/**
 * One row of a message's options sheet, with the texts it shows and the option it stands for.
 */
data class MessageOption(
    val messageEid: String,
    val optionType: OptionType,
    val messageType: MessageModel.Type,
    val title: String,
    val description: String?,
    @DrawableRes val icon: Int,
    val pinnedUntil: ZonedDateTime? = null
) {
    /**
     * Drops the title, description and icon; only the ids, types and pin end go back.
     */
    fun toModel() = MessageOptionModel(messageEid, optionType, messageType, pinnedUntil)
}
