/*
 * These are the results that the group notification interactor emits and the view model's reducer
 * folds into GroupNotificationSettingsState, one case per kind of change. Only ItemsLoaded,
 * HasMoreChanged, TitleLoaded, the two loading markers and Error alter the state;
 * NotificationEnabled and NotificationDisabled leave it as it is.
 */
package com.vallelix.ui.fragments.settings.notification.group

import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.model.domain.LocalizedGroupType
import com.vallelix.viewmodel.rx.Result

sealed class GroupNotificationSettingsResult : Result {
    /**
     * items pairs each group with the collection it was listed for; inProgress holds the eids of
     * groups whose change is still running.
     */
    data class ItemsLoaded(
        val items: List<Pair<GroupModel, GroupsCollectionType>>,
        val inProgress: Set<String>,
        val allSelected: Pair<GroupsCollectionType, AllSelectedResult?>,
        val localizedGroupType: LocalizedGroupType
    ) : GroupNotificationSettingsResult()

    /**
     * Copied into the state's hasMore, which starts as true before the first of these arrives.
     */
    data class HasMoreChanged(val hasMore: Boolean) : GroupNotificationSettingsResult()

    data class TitleLoaded(val localizedGroupType: LocalizedGroupType) : GroupNotificationSettingsResult()

    object LoadingStarted : GroupNotificationSettingsResult()

    object LoadingFinished : GroupNotificationSettingsResult()

    object NotificationEnabled : GroupNotificationSettingsResult()

    object NotificationDisabled : GroupNotificationSettingsResult()

    /**
     * The reducer wraps it in a OneShot so it is delivered once, and it also ends loading.
     */
    data class Error(val error: Throwable) : GroupNotificationSettingsResult()
}
