package com.vallelix.ui.models

/**
 * A group row of a groups list. role is the user's role in the group ("member", "admin", ...),
 * or null when the user has none.
 */
data class GroupItemUiModel(
    val eid: String,
    val name: String,
    val role: String?
)
