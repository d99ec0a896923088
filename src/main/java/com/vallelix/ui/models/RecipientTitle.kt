package com.vallelix.ui.models

/**
 * The recipient shown in a message header; parent is the name of the recipient's parent group.
 */
data class RecipientTitle(
    val name: String,
    val parent: String?
)
