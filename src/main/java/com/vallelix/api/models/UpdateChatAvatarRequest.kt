/*
 * The upload's eid sits one level down, under icon, and is written with the key EID.
 */
package com.vallelix.api.models

import com.google.gson.annotations.SerializedName

/**
 * Sets a conversation's icon to an uploaded file: {"icon": {"EID": "<upload eid>"}}.
 */
data class UpdateChatAvatarRequest(
    val icon: Icon
) {
    data class Icon(
        @SerializedName("EID")
        val uploadEid: String
    )
}
