/*
 * Wraps a RecipientModel and copies its name and avatar URL once, at construction; a null name
 * becomes an empty string.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.RecipientModel

/**
 * A row of a message's recipients list.
 */
data class RecipientItemUiModel(val recipient: RecipientModel) {
    val name: String = recipient.name.orEmpty()
    val avatar: String? = recipient.avatarUrl
}
