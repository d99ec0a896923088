package com.vallelix.api

import com.google.gson.annotations.SerializedName

/**
 * One answer of a poll. A null eid (left out of the JSON) asks the server to create the answer;
 * an existing eid keeps that answer, and its votes, when a poll is edited.
 */
data class PollAnswerRequest(
    @SerializedName("EID")
    val eid: String?,
    val title: String
)
