/*
 * Requests that the group notification list's view model posts to its interactor: follow and page
 * a collection, switch one group or all of them, and load the screen title. Every action names
 * both the network and the collection type, so one interactor can serve every collection kind.
 */
package com.vallelix.ui.fragments.settings.notification.group

import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.viewmodel.rx.Action

sealed class GroupNotificationSettingsAction : Action {
    /**
     * Loads the page at offset; search is used by the search collection types only.
     */
    data class LoadMore(
        val networkEid: String,
        val groupsType: GroupsCollectionType,
        val search: String,
        val offset: Int
    ) : GroupNotificationSettingsAction()

    data class Subscribe(val networkEid: String, val groupsType: GroupsCollectionType) : GroupNotificationSettingsAction()

    /**
     * Switches on one group, identified by groupEid within the given collection;
     * DisableNotification mirrors it.
     */
    data class EnableNotification(
        val networkEid: String,
        val groupEid: String,
        val groupsType: GroupsCollectionType
    ) : GroupNotificationSettingsAction()

    data class DisableNotification(
        val networkEid: String,
        val groupEid: String,
        val groupsType: GroupsCollectionType
    ) : GroupNotificationSettingsAction()

    /**
     * Switches every group of the collection; currentStatus is the toggle's state before the tap.
     */
    data class ConfigureAllNotifications(
        val networkEid: String,
        val type: GroupsCollectionType,
        val currentStatus: AllSelectedResult
    ) : GroupNotificationSettingsAction()

    data class LoadTitle(val networkEid: String, val groupsType: GroupsCollectionType) : GroupNotificationSettingsAction()
}
