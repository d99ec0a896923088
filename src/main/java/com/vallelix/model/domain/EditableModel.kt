/*
 * Capability of a message that can be edited, with the edit time.
 */
package com.vallelix.model.domain

import java.util.Date

interface EditableModel : MessageModel {
    /**
     * Null for a message that was never edited.
     */
    val editedDate: Date?
    val isEdited: Boolean
}
