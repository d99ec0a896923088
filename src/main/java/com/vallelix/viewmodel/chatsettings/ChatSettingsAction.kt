/*
 * Inputs of the chat settings screen. Each data class carries the network and chat eids that the
 * load or change is for. The edit mode objects carry nothing, since they only switch screen state.
 */
package com.vallelix.viewmodel.chatsettings

/**
 * Actions of the chat settings screen, each scoped to one chat of one network.
 */
sealed class ChatSettingsAction {
    data class LoadHeader(val networkEid: String, val chatEid: String) : ChatSettingsAction()
    data class LoadParticipants(val networkEid: String, val chatEid: String, val offset: Int) : ChatSettingsAction()
    data class LoadAllParticipantsEids(val networkEid: String, val chatEid: String) : ChatSettingsAction()
    data class AddParticipants(val networkEid: String, val chatEid: String, val usersToAdd: Collection<String>) : ChatSettingsAction()
    data class UpdateTitle(val networkEid: String, val chatEid: String, val title: String) : ChatSettingsAction()
    data class UploadAvatar(val uri: String, val networkEid: String, val chatEid: String) : ChatSettingsAction()
    object StartEditMode : ChatSettingsAction()
    object FinishEditMode : ChatSettingsAction()
}
