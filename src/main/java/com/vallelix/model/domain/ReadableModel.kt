/*
 * Capability of a message the user has or has not read.
 */
package com.vallelix.model.domain

interface ReadableModel : MessageModel {
    val isRead: Boolean
}
