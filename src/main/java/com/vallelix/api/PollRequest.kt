package com.vallelix.api

/**
 * Body of create and edit poll: {"title", "body", "recipient": {"EID", "type"}, "answers":
 * [{"EID"?, "title"}]}. body is left out when null.
 */
data class PollRequest(
    val title: String,
    val body: String?,
    val recipient: PollRecipientRequest,
    val answers: List<PollAnswerRequest>
)
