/*
 * Adds an options-menu flag to a message for its tile.
 */
package com.vallelix.ui.models

interface HasOptions : Message {
    /**
     * True when the options menu has something to offer for this message.
     */
    val hasOptions: Boolean
}
