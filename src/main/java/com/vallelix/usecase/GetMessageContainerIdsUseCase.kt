/*
 * Builds the ids in a fixed order: the optional network id, then the recipient eids of timeline
 * types, then the author and parent eids. Duplicates are then dropped.
 */
package com.vallelix.usecase

import com.vallelix.model.Message

/**
 * Lists the local containers a message belongs in, so a message stored after posting shows up on
 * the timelines and comment lists that hold it.
 */
class GetMessageContainerIdsUseCase {

    /**
     * The network's timeline (when networkEid is given), each recipient's timeline (a network, a
     * group or a user's wall), the author's wall and, for a comment, the parent message. Each id
     * appears once.
     */
    @JvmOverloads
    fun execute(message: Message, networkEid: String? = null): Array<String> {
        val embedded = message.embedded
        // A single recipient and the recipients list are merged, so either form counts; a missing
        // embedded part gives an empty list.
        val recipients = listOfNotNull(embedded?.recipient) + embedded?.recipients.orEmpty()
        // distinct keeps the first occurrence, so a user who is both recipient and author appears
        // once, at the recipient's position.
        return (
            listOfNotNull(networkEid) +
                recipients.filter { it.type in TIMELINE_RECIPIENT_TYPES }.mapNotNull { it.eid } +
                listOfNotNull(embedded?.author?.eid, embedded?.parent?.eid)
            )
            .distinct()
            .toTypedArray()
    }

    companion object {
        private val TIMELINE_RECIPIENT_TYPES = setOf("network", "group", "user")
    }
}
