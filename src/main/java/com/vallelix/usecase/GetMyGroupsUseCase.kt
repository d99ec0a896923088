package com.vallelix.usecase

import com.vallelix.model.Group
import com.vallelix.storage.IDBHandler

/**
 * Reads the stored groups the user is a member or admin of. Groups are only kept for the active
 * network, so no network is given.
 */
class GetMyGroupsUseCase(
    private val dbHandler: IDBHandler
) {
    /**
     * The user's groups of one group type ("business_unit", "department", ...), in stored order.
     */
    fun getGroups(groupType: String): List<Group> =
        dbHandler.getMyGroups(null).filter { it.groupType == groupType }
}
