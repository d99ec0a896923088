/*
 * Drives a user picker on the RxViewModel stream. The public methods only post actions to
 * SelectUsersInteractor. init, loadData and loadMore call one another in that order, so one init
 * posts PreselectUsers, SubscribeToData and LoadNextPage in sequence. The reducer maps each
 * UsersUpdated into UI models and marks the listed users found in the selection. It also raises
 * one-shot events when loading finishes and when the selection grows.
 */
package com.vallelix.viewmodel.selectusers

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class SelectUsersViewModel(
    interactor: SelectUsersInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler
) : RxViewModel<SelectUsersAction, SelectUsersResult, SelectUsersState>(
    interactor,
    uiScheduler,
    computationScheduler
) {

    /**
     * Nothing listed or selected, paging open.
     */
    override fun getDefaultState() = SelectUsersState(
        selectedUsers = emptyList(),
        allUsers = emptyList(),
        isLoading = false,
        hasMore = true,
        error = OneShot.empty(),
        checkLoadMore = OneShot.empty(),
        selectionAdded = OneShot.empty()
    )

    override fun stateReducer(): (SelectUsersState, SelectUsersResult) -> SelectUsersState = { state, result ->
        when (result) {
            SelectUsersResult.LoadingStarted -> state.copy(isLoading = true)
            // Once a page is in, the screen checks whether the list is filled or the next page is
            // needed.
            SelectUsersResult.LoadingFinished -> state.copy(isLoading = false, checkLoadMore = OneShot(Unit))
            // Paging stops after a failure, so the check above doesn't ask again and again; a new
            // search opens it again.
            SelectUsersResult.LoadingFailed -> state.copy(isLoading = false, hasMore = false)
            is SelectUsersResult.Error -> state.copy(error = OneShot(result.error))
            is SelectUsersResult.HasMoreChanged -> state.copy(hasMore = result.hasMore)
            is SelectUsersResult.UsersUpdated -> {
                // A set of eids, so checking each listed user is a hash lookup rather than a scan
                // of the selection, and users are matched by eid rather than by UserModel
                // equality.
                val selectedEids = result.selectedUsers.map { it.eid }.toSet()
                val selectedUsers = result.selectedUsers.map { user -> toUserUiModel(user, true) }
                state.copy(
                    selectedUsers = selectedUsers,
                    allUsers = result.users.map { user -> toUserUiModel(user, user.eid in selectedEids) },
                    selectionAdded = if (selectedUsers.size > state.selectedUsers.size) OneShot(Unit) else state.selectionAdded
                )
            }
        }
    }

    /**
     * Every user is mapped afresh on each update, and a null isExternal counts as not external.
     */
    private fun toUserUiModel(user: UserModel, isSelected: Boolean) = UserUiModel(
        eid = user.eid,
        name = user.name.fullName,
        avatarUri = user.avatarUrl,
        jobTitle = user.jobTitle,
        isExternal = user.isExternal == true,
        isSelected = isSelected
    )

    /**
     * Lists the network's users without filteredEids, starting with preSelectedEids selected.
     */
    fun init(networkEid: String, filteredEids: List<String>, preSelectedEids: List<String>) {
        // PreselectUsers is posted before SubscribeToData, and the serialized subject keeps that
        // order into the interactor when both are posted from one thread.
        postAction(SelectUsersAction.PreselectUsers(networkEid, preSelectedEids))
        loadData(networkEid, null, filteredEids)
    }

    /**
     * Lists the users matching search (null for all) from the first page on.
     */
    fun loadData(networkEid: String, search: String?, filteredEids: List<String>) {
        postAction(SelectUsersAction.SubscribeToData(networkEid, search, filteredEids))
        // Each new search posts its first page request at once. Later pages follow the screen's
        // own loadMore calls.
        loadMore(networkEid, search)
    }

    fun loadMore(networkEid: String, search: String?) {
        postAction(SelectUsersAction.LoadNextPage(networkEid, search))
    }

    /**
     * Several users can be picked; a screen that wants one finishes at the first pick.
     */
    fun toggleSelection(user: UserUiModel) {
        postAction(SelectUsersAction.ToggleSelection(user.eid, multipleSelection = true, onlySelectableWithReplies = false))
    }
}
