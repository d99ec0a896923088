/*
 * Lists the separate state updates for the conversation screen, each a ConversationUiState
 * subclass so that when checks can be exhaustive. Subtitle only groups two such subclasses and has
 * no instances itself.
 */
package com.vallelix.viewmodel.conversation

import com.vallelix.service.Status
import com.vallelix.ui.state.UiState

sealed class ConversationUiState : UiState {
  // Groups the subtitle states; its members are direct ConversationUiState subclasses
  sealed class Subtitle {
    data class LastOnline(val lastOnline: String) : ConversationUiState()
    data class StatusName(val status: Status) : ConversationUiState()
  }

  /**
   * dndEnabled defaults to false, so only status must be given.
   */
  data class Presence(val dndEnabled: Boolean = false, val status: Status) : ConversationUiState()

  data class DndBanner(val show: Boolean = false, val otherUserName: String?) : ConversationUiState()

  data class OneOnOneConversation(val otherUserAvatar: String? = null) : ConversationUiState()

  data class Error(val throwable: Throwable) : ConversationUiState()

  data class Loading(val isLoading: Boolean) : ConversationUiState()

  /**
   * A single shared instance with no data, matched by identity.
   */
  object GroupConversation : ConversationUiState()
}
