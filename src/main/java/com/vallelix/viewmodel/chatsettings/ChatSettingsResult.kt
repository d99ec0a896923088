/*
 * Outputs of the chat settings stream. Besides the loaded chat, participants and eids, they carry
 * loading, paging, edit mode and error signals.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.model.domain.ChatModel
import com.vallelix.model.domain.UserModel
import com.vallelix.service.Status

/**
 * Results of the chat settings stream; loads bracket their outcome between LoadingStarted and
 * LoadingFinished, or end with LoadingError.
 */
sealed class ChatSettingsResult {
    data class ChatLoaded(val chat: ChatModel, val currentUser: UserModel) : ChatSettingsResult()

    /**
     * otherUsers holds every participant but the current user, each with its presence status and
     * do-not-disturb flag.
     */
    data class ParticipantsLoaded(
        val currentUser: UserModel,
        val otherUsers: List<Triple<UserModel, Status, Boolean>>
    ) : ChatSettingsResult()

    object LoadingStarted : ChatSettingsResult()
    object LoadingFinished : ChatSettingsResult()
    object LoadingError : ChatSettingsResult()
    /**
     * Error carries the Throwable itself, while LoadingError only marks that a load failed.
     */
    data class Error(val error: Throwable) : ChatSettingsResult()
    /**
     * hasMore tells whether another page of participants can be loaded.
     */
    data class HasMoreChanged(val hasMore: Boolean) : ChatSettingsResult()
    data class ParticipantEidsLoaded(val eids: List<String>) : ChatSettingsResult()
    data class EditModeChanges(val isEditMode: Boolean) : ChatSettingsResult()
}
