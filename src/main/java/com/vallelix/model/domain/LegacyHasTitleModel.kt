/*
 * Adapts a legacy Message to HasTitleModel; a missing title becomes empty.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyHasTitleModel(message: Message) : HasTitleModel,
    MessageModel by LegacyMessageModel(message) {
    override val title: String = message.title ?: ""
}
