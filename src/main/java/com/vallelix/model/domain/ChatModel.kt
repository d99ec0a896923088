/*
 * Data class for a conversation; details is sealed, so a when over it needs only the Single and
 * Group branches. Single is one shared object with no data, and only Group carries a title, an
 * icon and a participant count.
 */
package com.vallelix.model.domain

import org.threeten.bp.ZonedDateTime

/**
 * A conversation; group conversations carry their own title and icon, one-on-one ones do not.
 */
data class ChatModel(
    val eid: String,
    val startedAt: ZonedDateTime?,
    val updatedAt: ZonedDateTime?,
    val numUnreadMessages: Int,
    val details: ChatDetails,
    val participants: List<UserModel>
) {
    sealed class ChatDetails {
        object Single : ChatDetails()

        /**
         * A blank title means the title is built from the participants' names.
         */
        data class Group(
            val title: String?,
            val iconThumbnailUrl: String,
            val numParticipants: Int
        ) : ChatDetails()
    }
}
