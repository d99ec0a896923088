/*
 * Answers group type questions from local storage only: getGroupTypes returns the handler's list
 * for a network, and getGroupTypeName searches that same list by id, so both read the same stored
 * data.
 */
package com.vallelix.usecase

import com.vallelix.model.GroupType
import com.vallelix.storage.IDBHandler
import com.vallelix.util.Logger

/**
 * Reads the group types a network configures, as stored with its aggregate.
 */
class GetGroupTypesUseCase(
    private val dbHandler: IDBHandler,
    private val logger: Logger
) {
    fun getGroupTypes(networkEid: String): List<GroupType> = dbHandler.getGroupTypes(networkEid)

    /**
     * The network's own name for a group type key such as "business_unit". Null for a null key and
     * for a key the network does not configure.
     */
    fun getGroupTypeName(networkEid: String, groupType: String?): String? {
        if (groupType == null) {
            return null
        }
        // When ids repeat, the first entry whose id equals the key wins.
        val name = getGroupTypes(networkEid).firstOrNull { it.id == groupType }?.name
        if (name == null) {
            logger.info("No group type name stored for $groupType in network $networkEid")
        }
        return name
    }
}
