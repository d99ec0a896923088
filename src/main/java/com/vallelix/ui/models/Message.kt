/*
 * Requires every list item to carry an eid, a MessageModel.Type and a permissions string; the
 * capability interfaces add everything else.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.MessageModel

/**
 * An item of a message list: a timeline tile, a comment, an edit history entry. The capability
 * interfaces (Likeable, HasBody, ...) all extend it, so shared screen code can work on any of
 * them.
 */
interface Message {
    val eid: String
    val type: MessageModel.Type
    val permissions: String
}
