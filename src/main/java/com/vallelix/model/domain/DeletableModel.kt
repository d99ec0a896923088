/*
 * Capability of a message that can be deleted: whether it is, and by whom.
 */
package com.vallelix.model.domain

interface DeletableModel : MessageModel {
    val isDeleted: Boolean

    /**
     * Who deleted the message ("admin" or "author"), null while it is not deleted.
     */
    val deletedBy: String?
}
