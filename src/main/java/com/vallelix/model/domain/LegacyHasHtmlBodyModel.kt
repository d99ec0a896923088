/*
 * Adapts a legacy Message to HasHtmlBodyModel with its HTML body as given.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyHasHtmlBodyModel(message: Message) : HasHtmlBodyModel,
    MessageModel by LegacyMessageModel(message) {
    override val htmlBody: String? = message.htmlBody
}
