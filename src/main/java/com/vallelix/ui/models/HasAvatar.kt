/*
 * Adds an author avatar and an external-author flag to Message.
 */
package com.vallelix.ui.models

interface HasAvatar : Message {
    val authorAvatar: String
    val isExternalAuthor: Boolean
}
