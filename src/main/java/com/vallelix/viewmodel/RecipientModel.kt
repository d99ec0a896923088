package com.vallelix.viewmodel

/**
 * The group a news item is addressed to. type is the API's recipient type, e.g. "group";
 * parentName is the name of the group's parent, if any. isSingleRecipient is true when the
 * recipient is fixed and cannot be changed on the compose screen.
 */
data class RecipientModel(
    val eid: String,
    val type: String,
    val name: String,
    val parentName: String?,
    val isSingleRecipient: Boolean
)
