/*
 * Adds an optional RecipientTitle for the message header to Message.
 */
package com.vallelix.ui.models

interface HasRecipientTitle : Message {
    val recipientTitle: RecipientTitle?
}
