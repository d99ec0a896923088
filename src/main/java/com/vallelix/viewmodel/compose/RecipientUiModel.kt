package com.vallelix.viewmodel.compose

/**
 * The recipient shown in the composer; iconText stands in for an avatar when avatarUrl is null.
 */
data class RecipientUiModel(
    val eid: String,
    val name: String,
    val avatarUrl: String?,
    val iconText: String?
)
