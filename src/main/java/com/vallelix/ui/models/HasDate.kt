/*
 * Adds to Message the Date that a message list is sorted by.
 */
package com.vallelix.ui.models

import java.util.Date

interface HasDate : Message {
    /**
     * The date the list is ordered by; it also serves as the paging cursor.
     */
    val sortedDate: Date
}
