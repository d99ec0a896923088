package com.vallelix.api

import com.google.gson.annotations.SerializedName

/**
 * The group or network a poll is posted to.
 */
data class PollRecipientRequest(
    @SerializedName("EID")
    val eid: String,
    val type: String?
)
