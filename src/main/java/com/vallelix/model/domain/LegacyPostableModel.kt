/*
 * Adapts a legacy Message to PostableModel with its posting-failed flag.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyPostableModel(message: Message) : PostableModel,
    MessageModel by LegacyMessageModel(message) {
    override val isPostingFailed: Boolean = message.isPostingFailed
}
