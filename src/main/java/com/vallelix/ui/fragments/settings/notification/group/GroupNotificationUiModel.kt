/*
 * Row models for the group notification list: a header per collection with its bulk state, then
 * one item per group. The view model reads notificationStatus to choose between enabling and
 * disabling, and it hands a header's allSelectedResult back in the bulk action.
 */
package com.vallelix.ui.fragments.settings.notification.group

import com.vallelix.model.domain.GroupsCollectionType

/**
 * Rows of the group notification list: the "all" toggle on top, then one row per group.
 */
sealed class GroupNotificationUiModel {

    /**
     * The view model ignores taps on IN_PROGRESS rows; only ENABLED leads to disabling.
     */
    enum class NotificationStatus {
        ENABLED,
        DISABLED,
        IN_PROGRESS,
        NEUTRAL
    }

    data class GroupNotificationHeaderUiModel(
        val groupsType: GroupsCollectionType,
        val text: String,
        val notificationStatus: NotificationStatus,
        val allSelectedResult: AllSelectedResult
    ) : GroupNotificationUiModel()

    data class GroupNotificationItemUiModel(
        val eid: String,
        val groupsType: GroupsCollectionType,
        val name: String,
        val avatar: String,
        val notificationStatus: NotificationStatus
    ) : GroupNotificationUiModel()
}
