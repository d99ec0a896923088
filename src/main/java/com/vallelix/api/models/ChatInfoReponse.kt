/*
 * Gson model of one conversation, with its participants read from the _embedded object into
 * Embedded. eid, iconThumbnailUrl, the counts and embedded are non-null types, while
 * conversationType, title and both timestamps may be null.
 */
package com.vallelix.api.models

import com.google.gson.annotations.SerializedName
import com.vallelix.model.User
import org.threeten.bp.ZonedDateTime

/**
 * One conversation as returned by getChatInfo. conversationType is "group" or "one-on-one"; the
 * participants come embedded. Every field has a default so that Gson, through the no-argument
 * constructor, leaves absent fields at these values instead of null.
 */
data class ChatInfoReponse(
    val eid: String = "",
    val conversationType: String? = null,
    val title: String? = null,
    val iconThumbnailUrl: String = "",
    val numParticipants: Int = 0,
    val started: ZonedDateTime? = null,
    val lastUpdated: ZonedDateTime? = null,
    val numUnreadMessages: Int = 0,
    @SerializedName("_embedded")
    val embedded: Embedded = Embedded()
) {
    /**
     * Reads as no participants when _embedded lacks the list.
     */
    data class Embedded(
        val participants: List<User> = emptyList()
    )
}
