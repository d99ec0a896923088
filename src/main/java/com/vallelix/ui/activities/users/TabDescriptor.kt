/*
 * Describes one users tab as a collection type, a display name and an optional parent id. The
 * factories fix the type, so callers pick a tab kind by method. Network and organization tabs
 * carry no parent, while both reader tabs pass theirs through.
 */
package com.vallelix.ui.activities.users

import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType

class TabDescriptor(
        val collectionType: UsersCollectionType,
        var name: String,
        val parentEid: String?
) {
    companion object {
        @JvmStatic
        fun ofNetwork(name: String) = TabDescriptor(UsersCollectionType.NETWORK, name, null)

        @JvmStatic
        fun ofOrganization(name: String) = TabDescriptor(UsersCollectionType.BUSINESS_UNIT, name, null)

        @JvmStatic
        fun ofReadersWhoRead(name: String, parentEid: String?) = TabDescriptor(UsersCollectionType.NEWS_READERS, name, parentEid)

        @JvmStatic
        fun ofReadersWhoHaveNotRead(name: String, parentEid: String?) = TabDescriptor(UsersCollectionType.NEWS_NON_READERS, name, parentEid)
    }
}
