package com.vallelix.viewmodel.chatsettings

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The chat settings screen: the header (title, avatar, number of users), the participants with
 * the current user first, paging and loading flags, and one-shot error and participant eids (the
 * eids open the user picker for adding participants).
 */
data class ChatSettingsState(
    val title: String,
    val avatar: String?,
    val numberOfUsers: Int,
    val participants: List<UserUiModel>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val hasError: Boolean,
    val isEditMode: Boolean,
    val error: OneShot<Throwable>,
    val eids: OneShot<List<String>>
) : UiStateWithId by UiStateWithIdDelegate()
