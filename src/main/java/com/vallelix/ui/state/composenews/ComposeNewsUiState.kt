/*
 * Defines the states the compose-news screen can emit for its recipient field (named, with parent,
 * empty, removed or unavailable) and for the cover image, whose URL may be null.
 */
package com.vallelix.ui.state.composenews

import com.vallelix.ui.state.UiState

sealed class ComposeNewsUiState : UiState {
    data class Recipient(val name: String, val isSingleRecipient: Boolean = false) : ComposeNewsUiState()
    data class RecipientWithParent(val name: String, val parentName: String, val isSingleRecipient: Boolean = false) : ComposeNewsUiState()
    data class RecipientEmpty(val isSingleRecipient: Boolean = false) : ComposeNewsUiState()
    object RecipientRemoved : ComposeNewsUiState()
    object RecipientNotAvailable : ComposeNewsUiState()
    data class ShowCoverImage(val coverImageUrl: String?) : ComposeNewsUiState()
}
