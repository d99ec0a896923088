package com.vallelix.ui.models

/**
 * The recipients label of a tile, such as "Sales + 2"; limit is the length of the recipient's
 * own name at the start of name.
 */
data class RecipientsBadge(
    val name: String,
    val limit: Int
)
