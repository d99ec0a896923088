/*
 * Lists the screens and channels that the settings fragments pass to their view models, and which
 * switches each screen shows.
 */
package com.vallelix.ui.activities.settings.notification

/**
 * The screens of the notification settings: NOTIFICATIONS is the overview, PUSH_NOTIFICATIONS and
 * EMAIL list the categories of one channel, UPDATES holds the timeline switches and the group
 * sections.
 */
enum class SettingsScreen {
    NOTIFICATIONS,
    PUSH_NOTIFICATIONS,
    EMAIL,
    UPDATES,
    /**
     * The map lists four switches for CONVERSATION and five for NETWORK.
     */
    CONVERSATION,
    NETWORK
}

/**
 * The channel a screen configures: push notifications on this device or email.
 */
enum class SettingsType {
    /**
     * The fragment gives NOTIFICATION to the push screen and EMAIL to the email screen; deeper
     * screens carry on the type of the screen they were opened from.
     */
    NOTIFICATION,
    EMAIL
}

/**
 * The switches each screen shows; a screen missing here shows none.
 */
val screenToItems: Map<SettingsScreen, List<NotificationItem>> = mapOf(
    SettingsScreen.UPDATES to listOf(NotificationItem.NEW_UPDATE_ON_TIMELINE),
    SettingsScreen.CONVERSATION to listOf(
        NotificationItem.NEW_PRIVATE_MESSAGE,
        NotificationItem.MENTION,
        NotificationItem.COMMENT_ON_OWN_UPDATE,
        NotificationItem.COMMENT_ON_OTHER_UPDATE
    ),
    SettingsScreen.NETWORK to listOf(
        NotificationItem.NEW_PROFILE_UPDATE,
        NotificationItem.NEW_NEWS,
        NotificationItem.GROUP_MEMBERSHIP_CHANGE,
        NotificationItem.EVENT_CHANGE,
        NotificationItem.POLL_CHANGE
    )
)
