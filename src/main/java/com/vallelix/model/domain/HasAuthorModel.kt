/*
 * Capability of a message with an author: eid, avatar, display name and whether external.
 */
package com.vallelix.model.domain

interface HasAuthorModel : MessageModel {
    /**
     * Null when the message was posted by an app rather than a user.
     */
    val authorEid: String?
    val authorAvatar: String
    val authorName: String
    val isExternalAuthor: Boolean
}
