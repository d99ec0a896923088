package com.vallelix.ui.activities.settings.notification

import com.vallelix.model.NotificationType

/**
 * A notification switch on the settings screens.
 */
enum class NotificationItem {
    NEW_UPDATE_ON_TIMELINE
}

/**
 * The server notification types each switch turns on or off together; a switch counts as on only
 * when all of its types are on.
 */
val itemToTypes: Map<NotificationItem, List<NotificationType>> = mapOf(
    NotificationItem.NEW_UPDATE_ON_TIMELINE to listOf(NotificationType.NEW_TIMELINE_UPDATE)
)
