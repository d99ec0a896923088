/*
 * Drives a chat's settings screen: each public method posts an action to the RxViewModel base,
 * which hands it to the interactor, and every result that comes back is folded by stateReducer
 * into one ChatSettingsState. Loading a chat fills the header (title, avatar, member count) and,
 * separately, the participant list. The header title is built here from the chat model when a
 * group has no title. Actions from one method are posted in a fixed order: the header before the
 * first participant page, and the title update before edit mode ends.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.ChatModel
import com.vallelix.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.models.UserUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class ChatSettingsViewModel(
    interactor: ChatSettingsInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val stringProvider: StringProvider,
) : RxViewModel<ChatSettingsAction, ChatSettingsResult, ChatSettingsState>(
    interactor,
    uiScheduler,
    computationScheduler
) {

    /**
     * Arguments are positional, so they must follow the constructor order of ChatSettingsState;
     * both OneShot.empty() values mean no pending error or eids event at start.
     */
    override fun getDefaultState() = ChatSettingsState(
        "",
        null,
        0,
        emptyList(),
        false,
        true,
        false,
        false,
        OneShot.empty(),
        OneShot.empty()
    )

    /**
     * Each result changes only its own fields and copies every other field from prevState; error
     * and eids are wrapped in a new OneShot on every emission instead of being stored plainly.
     */
    override fun stateReducer(): (ChatSettingsState, ChatSettingsResult) -> ChatSettingsState =
        { prevState, result ->
            when (result) {
                is ChatSettingsResult.ChatLoaded -> {
                    val (title, avatar, numberOfUsers) = formatHeader(result.chat, result.currentUser)

                    prevState.copy(
                        title = title,
                        avatar = avatar,
                        numberOfUsers = numberOfUsers
                    )
                }
                is ChatSettingsResult.ParticipantsLoaded -> {
                    // The current user always comes first and gets the "you" suffix; each
                    // ParticipantsLoaded replaces the whole list rather than adding to it.
                    val currentUser = toUserUiModel(result.currentUser, true)
                    val mappedParticipants =
                        result.otherUsers.map { user -> toUserUiModel(user) }
                    prevState.copy(participants = listOf(currentUser) + mappedParticipants)
                }
                // Clearing hasError here means a retried load hides the previous error flag until
                // LoadingError arrives again.
                ChatSettingsResult.LoadingStarted -> prevState.copy(isLoading = true, hasError = false)
                ChatSettingsResult.LoadingFinished -> prevState.copy(isLoading = false)
                ChatSettingsResult.LoadingError -> prevState.copy(isLoading = false, hasError = true)
                is ChatSettingsResult.Error -> prevState.copy(error = OneShot(result.error))
                is ChatSettingsResult.HasMoreChanged -> prevState.copy(hasMore = result.hasMore)
                is ChatSettingsResult.ParticipantEidsLoaded -> prevState.copy(eids = OneShot(result.eids))
                is ChatSettingsResult.EditModeChanges -> prevState.copy(isEditMode = result.isEditMode)
            }
        }

    /**
     * The first participant page always starts at offset 0; later pages come through
     * loadMoreParticipants.
     */
    fun loadData(networkEid: String, chatEid: String) {
        postAction(ChatSettingsAction.LoadHeader(networkEid, chatEid))
        postAction(ChatSettingsAction.LoadParticipants(networkEid, chatEid, offset = 0))
    }

    private fun formatHeader(chat: ChatModel, currentUser: UserModel): ChatHeader {
        return when (chat.details) {
            is ChatModel.ChatDetails.Group -> {
                val title = when {
                    chat.details.title.isNullOrBlank() -> {
                        // With exactly three members, the two others are named; with two other
                        // names, first() and last() pick each of them.
                        if (chat.details.numParticipants == 3) {
                            val names = chat.participants
                                .filter { it.eid != currentUser.eid }
                                .map { it.name.firstName }
                            stringProvider.getGroupChatTitle(names.first(), names.last())
                        } else {
                            // first throws NoSuchElementException if every listed participant has
                            // the current user's eid.
                            val first = chat.participants
                                .first { it.eid != currentUser.eid }
                                .name.firstName
                            // Count of participants besides the named one and the current user
                            stringProvider.getGroupChatTitle(first, chat.details.numParticipants - 2)
                        }
                    }
                    else -> chat.details.title
                }
                ChatHeader(title, chat.details.iconThumbnailUrl, chat.details.numParticipants)
            }
            is ChatModel.ChatDetails.Single -> {
                val participant = chat.participants.first { it.eid != currentUser.eid }
                // A one-to-one chat shows the other person's full name and avatar, with a member
                // count fixed at 2.
                ChatHeader(participant.name.fullName, participant.avatarUrl, 2)
            }
        }
    }

    /**
     * isExternal == true turns a null flag into false; the suffix is the localized "you" string in
     * parentheses after the full name.
     */
    private fun toUserUiModel(user: UserModel, isYou: Boolean) = UserUiModel(
        eid = user.eid,
        name = "${user.name.fullName}${if (isYou) " (${stringProvider.getYouString()})" else ""}",
        avatarUri = user.avatarUrl,
        jobTitle = user.jobTitle,
        isExternal = user.isExternal == true
    )

    /**
     * The Triple holds the user, its online Status and the do-not-disturb flag, in that order.
     */
    private fun toUserUiModel(userStatus: Triple<UserModel, Status, Boolean>) = UserUiModel(
        eid = userStatus.first.eid,
        name = userStatus.first.name.fullName,
        avatarUri = userStatus.first.avatarUrl,
        jobTitle = userStatus.first.jobTitle,
        onlineStatus = userStatus.second,
        isDnd = userStatus.third,
        isExternal = userStatus.first.isExternal == true
    )

    data class ChatHeader(val title: String, val avatar: String?, val numberOfUsers: Int)

    /**
     * The caller supplies the offset of the next page.
     */
    fun loadMoreParticipants(networkEid: String, chatEid: String, offset: Int) =
        postAction(ChatSettingsAction.LoadParticipants(networkEid, chatEid, offset = offset))

    /**
     * The eids come back as a ParticipantEidsLoaded result and reach the state wrapped in a
     * OneShot.
     */
    fun onAddParticipantsClicked(networkEid: String, chatEid: String) =
        postAction(ChatSettingsAction.LoadAllParticipantsEids(networkEid, chatEid))

    fun addParticipants(networkEid: String, chatEid: String, selectedUsers: Collection<String>) =
        postAction(ChatSettingsAction.AddParticipants(networkEid, chatEid, selectedUsers))

    fun endEditModeWithoutChanges() =
        postAction(ChatSettingsAction.FinishEditMode)

    fun endEditMode(networkEid: String, chatEid: String, title: String) {
        // The title update is posted before FinishEditMode, so the interactor receives the new
        // title first.
        postAction(ChatSettingsAction.UpdateTitle(networkEid, chatEid, title))
        postAction(ChatSettingsAction.FinishEditMode)
    }

    fun startEditMode() =
        postAction(ChatSettingsAction.StartEditMode)

    /**
     * fileUri comes first here, unlike the other methods, which start with networkEid.
     */
    fun uploadChatAvatar(fileUri: String, networkEid: String, chatEid: String) =
        postAction(ChatSettingsAction.UploadAvatar(fileUri, networkEid, chatEid))
}
