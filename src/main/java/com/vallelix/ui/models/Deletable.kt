/*
 * Adds to a message the text that replaces it once deleted.
 */
package com.vallelix.ui.models

interface Deletable : Message {
    /**
     * The text shown in place of a deleted message, or null when it is not deleted.
     */
    val deletedText: String?
}
