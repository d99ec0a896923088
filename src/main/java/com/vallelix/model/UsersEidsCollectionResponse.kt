/*
 * Gson model in which each entry's EID key fills eid; the list keeps the order of the JSON array.
 */
package com.vallelix.model

import com.google.gson.annotations.SerializedName

/**
 * Only the ids of a user collection, as returned when just EID is requested.
 */
data class UsersEidsCollectionResponse(
    val eids: List<Eid>
) {
    data class Eid(
        @SerializedName("EID")
        val eid: String
    )
}
