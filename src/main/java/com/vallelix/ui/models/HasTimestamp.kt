/*
 * Adds an edit time in epoch milliseconds and an edited flag.
 */
package com.vallelix.ui.models

interface HasTimestamp : Message {
    /**
     * Epoch milliseconds of the last edit, or of the creation when never edited.
     */
    val timeStamp: Long
    val isEdited: Boolean
}
