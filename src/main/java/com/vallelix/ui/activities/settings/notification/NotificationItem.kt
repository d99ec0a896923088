/*
 * Lists the notification switches and, in itemToTypes, the server notification types behind each
 * one. NotificationSettingMapper turns each switch into its label.
 */
package com.vallelix.ui.activities.settings.notification

import com.vallelix.model.NotificationType

/**
 * A notification switch on the settings screens.
 */
enum class NotificationItem {
    /**
     * A new constant gets no server types unless it is added to itemToTypes.
     * NotificationSettingMapper's exhaustive when in toTitle will not compile without a branch for
     * it. Each constant maps to the type of the same name, except NEW_UPDATE_ON_TIMELINE, which
     * maps to NEW_TIMELINE_UPDATE.
     */
    NEW_UPDATE_ON_TIMELINE,
    NEW_PRIVATE_MESSAGE,
    MENTION,
    COMMENT_ON_OWN_UPDATE,
    COMMENT_ON_OTHER_UPDATE,
    NEW_PROFILE_UPDATE,
    NEW_NEWS,
    GROUP_MEMBERSHIP_CHANGE,
    EVENT_CHANGE,
    POLL_CHANGE
}

/**
 * The server notification types each switch turns on or off together; a switch counts as on only
 * when all of its types are on.
 */
val itemToTypes: Map<NotificationItem, List<NotificationType>> = mapOf(
    NotificationItem.NEW_UPDATE_ON_TIMELINE to listOf(NotificationType.NEW_TIMELINE_UPDATE),
    NotificationItem.NEW_PRIVATE_MESSAGE to listOf(NotificationType.NEW_PRIVATE_MESSAGE),
    NotificationItem.MENTION to listOf(NotificationType.MENTION),
    NotificationItem.COMMENT_ON_OWN_UPDATE to listOf(NotificationType.COMMENT_ON_OWN_UPDATE),
    NotificationItem.COMMENT_ON_OTHER_UPDATE to listOf(NotificationType.COMMENT_ON_OTHER_UPDATE),
    NotificationItem.NEW_PROFILE_UPDATE to listOf(NotificationType.NEW_PROFILE_UPDATE),
    NotificationItem.NEW_NEWS to listOf(NotificationType.NEW_NEWS),
    NotificationItem.GROUP_MEMBERSHIP_CHANGE to listOf(NotificationType.GROUP_MEMBERSHIP_CHANGE),
    NotificationItem.EVENT_CHANGE to listOf(NotificationType.EVENT_CHANGE),
    NotificationItem.POLL_CHANGE to listOf(NotificationType.POLL_CHANGE)
)
