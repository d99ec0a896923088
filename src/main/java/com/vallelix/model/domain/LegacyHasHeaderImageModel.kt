/*
 * Adapts a legacy Message to HasHeaderImageModel, using its header background URL as the image.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyHasHeaderImageModel(message: Message) : HasHeaderImageModel,
    MessageModel by LegacyMessageModel(message) {
    override val headerImage: String? = message.headerBackgroundUrl
}
