/*
 * Adds an optional Translation shown with a message to Message.
 */
package com.vallelix.ui.models

interface Translatable : Message {
    /**
     * The translation shown with the message, or null when it is shown untranslated.
     */
    val translation: Translation?
}
