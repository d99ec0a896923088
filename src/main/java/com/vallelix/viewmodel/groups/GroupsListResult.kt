/*
 * Everything GroupsListInteractor reports to GroupsListViewModel's reducer: the listed groups,
 * paging and loading flags, a failure, and the outcome of a join or leave.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.GroupsCollectionType

/**
 * Results of a groups list stream.
 */
sealed class GroupsListResult {
    /**
     * The groups to list, each with the collection it is shown as, and the eids of the groups
     * whose join or leave request is still running.
     */
    data class ItemsLoaded(
        val groups: List<Pair<GroupModel, GroupsCollectionType>>,
        val requestsInProgress: Set<String>
    ) : GroupsListResult()

    data class HasMoreChanged(val hasMore: Boolean) : GroupsListResult()
    object LoadingStarted : GroupsListResult()
    object LoadingFinished : GroupsListResult()
    data class Error(val error: Throwable) : GroupsListResult()
    /**
     * The reducer returns the state unchanged for these three.
     */
    object JoinedGroup : GroupsListResult()
    object RequestedMembershipGroup : GroupsListResult()
    object LeftGroup : GroupsListResult()
}
