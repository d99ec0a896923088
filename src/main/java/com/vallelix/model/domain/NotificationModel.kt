package com.vallelix.model.domain

import com.vallelix.ui.activities.settings.notification.NotificationItem

/**
 * Whether one notification setting item is switched on.
 */
data class NotificationModel(
    val notificationItem: NotificationItem,
    val enabled: Boolean
)
