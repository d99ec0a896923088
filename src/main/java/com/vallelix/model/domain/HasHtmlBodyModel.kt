/*
 * Capability of a message that may carry an HTML rendering of its body.
 */
package com.vallelix.model.domain

interface HasHtmlBodyModel : MessageModel {
    /**
     * Null when the message has no HTML version of its body.
     */
    val htmlBody: String?
}
