/*
 * Capability of a message that may show a header background image.
 */
package com.vallelix.model.domain

interface HasHeaderImageModel : MessageModel {
    /**
     * URL of the header background image, null when the message has none.
     */
    val headerImage: String?
}
