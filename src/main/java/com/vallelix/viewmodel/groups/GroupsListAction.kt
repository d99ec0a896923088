/*
 * Actions a groups list posts to GroupsListInteractor: observe the stored groups, fetch pages, and
 * join or leave a group.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.model.domain.GroupType
import com.vallelix.model.domain.GroupsCollectionType

/**
 * Actions of a groups list.
 */
sealed class GroupsListAction {
    /**
     * Observes the stored groups of groupsType (under parentEid for local departments).
     */
    data class LoadData(val networkEid: String, val groupsType: GroupsCollectionType, val parentEid: String?) : GroupsListAction()

    /**
     * Fetches the page at offset; search is the term of a SEARCH list, empty for the others.
     */
    data class LoadMore(
        val networkEid: String,
        val groupsType: GroupsCollectionType,
        val parentEid: String?,
        val isAdmin: Boolean,
        val search: String,
        val offset: Int
    ) : GroupsListAction()

    /**
     * Join and leave carry the same three values. The list changes only through the stored groups.
     */
    data class JoinGroup(val networkEid: String, val groupEid: String, val groupType: GroupType) : GroupsListAction()
    data class LeaveGroup(val networkEid: String, val groupEid: String, val groupType: GroupType) : GroupsListAction()
}
