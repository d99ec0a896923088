/*
 * Exposes a message's author, falling back to the app's icon and local name when no author is
 * embedded, and then to empty strings. Without an author, authorEid is null and isExternalAuthor
 * is false.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyHasAuthorModel(
    message: Message
) : HasAuthorModel, MessageModel by LegacyMessageModel(message) {

    override val authorEid: String? = message.embedded?.author?.eid
    override val authorAvatar: String = message.embedded?.author?.avatarThumbnailUrl ?: message.embedded?.app?.iconThumbnailUrl ?: ""
    override val authorName: String = message.embedded?.author?.fullName ?: message.embedded?.app?.localName ?: ""
    override val isExternalAuthor: Boolean = message.embedded?.author?.isExternal ?: false
}
