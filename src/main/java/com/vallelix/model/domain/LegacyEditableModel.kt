/*
 * Adapts a legacy Message to EditableModel: the edit date is read as given and isEdited follows
 * from it, both once at construction.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message
import java.util.Date

class LegacyEditableModel(message: Message) : EditableModel,
    MessageModel by LegacyMessageModel(message) {
    override val editedDate: Date? = message.edited

    /**
     * A message counts as edited once it has an edit date.
     */
    override val isEdited: Boolean = editedDate != null
}
