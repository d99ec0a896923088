/*
 * Adapts a legacy Message to DeletableModel, taking deletedBy as given and deriving isDeleted from
 * it; identity comes from LegacyMessageModel.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyDeletableModel(message: Message) : DeletableModel,
    MessageModel by LegacyMessageModel(message) {
    override val deletedBy: String? = message.deletedBy

    /**
     * The server only names a deleter for deleted messages.
     */
    override val isDeleted: Boolean = deletedBy != null
}
