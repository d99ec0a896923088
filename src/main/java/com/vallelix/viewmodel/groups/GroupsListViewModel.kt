/*
 * Drives one groups list: loadData and loadMore post actions to GroupsListInteractor, and
 * stateReducer folds the results into GroupsListState. Rows come only from ItemsLoaded, so the
 * list follows the stored groups. The view passes the collection type, network and parent with
 * every call, since the view model keeps none of them.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.dagger.SingleThreadScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.ui.models.GroupItemUiModel
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class GroupsListViewModel(
    interactor: GroupsListInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @SingleThreadScheduler reduceScheduler: Scheduler
) : RxViewModel<GroupsListAction, GroupsListResult, GroupsListState>(
    interactor,
    uiScheduler,
    reduceScheduler
) {

    /**
     * Empty and not loading, with paging open.
     */
    override fun getDefaultState() = GroupsListState(
        items = emptyList(),
        isLoading = false,
        hasMore = true,
        error = OneShot.empty()
    )

    /**
     * ItemsLoaded maps each pair to a row of eid, name and the user's role. The role is null when
     * the group has no endUserMetadata.
     */
    override fun stateReducer(): (GroupsListState, GroupsListResult) -> GroupsListState = { state, result ->
        when (result) {
            is GroupsListResult.ItemsLoaded -> state.copy(
                items = result.groups.map { (group, _) -> GroupItemUiModel(group.eid, group.name, group.endUserMetadata?.role) }
            )
            is GroupsListResult.HasMoreChanged -> state.copy(hasMore = result.hasMore)
            GroupsListResult.LoadingStarted -> state.copy(isLoading = true)
            GroupsListResult.LoadingFinished -> state.copy(isLoading = false)
            // A failed page emits no LoadingFinished, so the loading flag ends here.
            is GroupsListResult.Error -> state.copy(isLoading = false, error = OneShot(result.error))
            // A membership change reaches the list through the stored groups.
            GroupsListResult.JoinedGroup,
            GroupsListResult.RequestedMembershipGroup,
            GroupsListResult.LeftGroup -> state
        }
    }

    /**
     * Shows the stored groups of groupsType; the pages are fetched with loadMore.
     */
    fun loadData(networkEid: String, groupsType: GroupsCollectionType, parentEid: String?) {
        postAction(GroupsListAction.LoadData(networkEid, groupsType, parentEid))
    }

    /**
     * Fetches the page at offset; search is the term of a SEARCH list (null for none).
     */
    fun loadMore(
        networkEid: String,
        groupsType: GroupsCollectionType,
        parentEid: String?,
        isAdmin: Boolean,
        offset: Int,
        search: String?
    ) {
        // A null search becomes the empty string that non-SEARCH lists expect. offset comes before
        // search in this method but after it in the action, so both lists of arguments must stay
        // matched.
        postAction(GroupsListAction.LoadMore(networkEid, groupsType, parentEid, isAdmin, search.orEmpty(), offset))
    }
}
