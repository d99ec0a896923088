package com.vallelix.api.models

import com.google.gson.annotations.SerializedName

/**
 * Renames a conversation: {"EID": "<conversation eid>", "title": "<title>"}.
 */
data class UpdateChatTitleRequest(
    @SerializedName("EID")
    val chatEid: String,
    val title: String
)
