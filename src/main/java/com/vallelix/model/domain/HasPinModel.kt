/*
 * Capability of a message that can be pinned: the flag, who pinned it and until when.
 */
package com.vallelix.model.domain

import org.threeten.bp.ZonedDateTime

interface HasPinModel : MessageModel {
    val pinned: Boolean

    /**
     * The user who pinned the message, null when it is not pinned.
     */
    val pinner: UserModel?

    /**
     * When the pin ends by itself; null for a pin without end or an unpinned message.
     */
    val pinnedUntil: ZonedDateTime?
}
