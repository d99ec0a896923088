/*
 * Adapts a legacy Message to HasRecipientsModel.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

internal class LegacyHasRecipientsModel(message: Message) : HasRecipientsModel,
    MessageModel by LegacyMessageModel(message) {
    /**
     * A single embedded recipient wins over the recipient list; with neither, the list is empty.
     */
    override var recipients: List<RecipientModel> =
        message.embedded?.recipient?.let { listOf(it.toModel()) }
            ?: message.embedded?.recipients?.map { it.toModel() } ?: emptyList()
}
