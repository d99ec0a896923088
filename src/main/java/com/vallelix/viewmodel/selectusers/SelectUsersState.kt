package com.vallelix.viewmodel.selectusers

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The user picker: the selected users in the order picked, all listed users (selected ones
 * marked), paging and loading flags, and one-shot events: an error, a request to check whether
 * the next page is needed, and a user added to the selection.
 */
data class SelectUsersState(
    val selectedUsers: List<UserUiModel>,
    val allUsers: List<UserUiModel>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val error: OneShot<Throwable>,
    val checkLoadMore: OneShot<Unit>,
    val selectionAdded: OneShot<Unit>
) : UiStateWithId by UiStateWithIdDelegate()
