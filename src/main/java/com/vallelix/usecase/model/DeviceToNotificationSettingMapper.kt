/*
 * Builds the Device sent for push registration. Each NotificationType is looked up in the
 * settings' option map through toOption, and the settings' privacy level is translated by
 * toDevicePrivacyLevel. The type is always "android", and the white-label id is copied through.
 */
package com.vallelix.usecase.model

import com.vallelix.model.Device
import com.vallelix.model.NotificationType
import com.vallelix.usecase.model.notification.NotificationSettings

/**
 * Turns the app's notification settings into the device registration the server keeps for push
 * notifications.
 */
class DeviceToNotificationSettingMapper {

    /**
     * A notification option missing from the settings counts as off.
     */
    fun toDevice(deviceId: String, whiteLabelApp: String?, settings: NotificationSettings): Device {
        // A null option map becomes empty, so a device built from such settings has every
        // notification type off.
        val options = settings.notifications.orEmpty()
        return Device(
            type = DEVICE_TYPE,
            deviceId = deviceId,
            notificationTypes = NotificationType.values().associateWith { options[it.toOption()] ?: false },
            privacyLevel = settings.privacyLevel.toDevicePrivacyLevel(),
            whiteLabelApp = whiteLabelApp
        )
    }

    /**
     * This exhaustive when is used as a value, so adding a NotificationType without a branch here
     * stops the build.
     */
    private fun NotificationType.toOption() = when (this) {
        NotificationType.NEW_TIMELINE_UPDATE -> NotificationSettings.NotificationOptions.TIMELINE_NETWORK_UPDATES
        NotificationType.NEW_PRIVATE_MESSAGE -> NotificationSettings.NotificationOptions.PRIVATE_MESSAGES
        NotificationType.MENTION -> NotificationSettings.NotificationOptions.TIMELINE_MENTIONS
        NotificationType.COMMENT_ON_OWN_UPDATE -> NotificationSettings.NotificationOptions.COMMENTS_OWN_UPDATES
        NotificationType.COMMENT_ON_OTHER_UPDATE -> NotificationSettings.NotificationOptions.COMMENTS_OTHER_UPDATES
        NotificationType.NEW_PROFILE_UPDATE -> NotificationSettings.NotificationOptions.TIMELINE_PROFILE_UPDATES
        NotificationType.NEW_NEWS -> NotificationSettings.NotificationOptions.TIMELINE_NEWS
        NotificationType.GROUP_MEMBERSHIP_CHANGE -> NotificationSettings.NotificationOptions.GROUP_MEMBERSHIP_CHANGES
        NotificationType.EVENT_CHANGE -> NotificationSettings.NotificationOptions.EVENTS_CHANGES
        NotificationType.POLL_CHANGE -> NotificationSettings.NotificationOptions.POLLS_CHANGES
    }

    /**
     * Showing less of a message in a push is a higher privacy level: nothing is HIGH, the author
     * MEDIUM, everything LOW.
     */
    private fun NotificationSettings.PrivacyLevel?.toDevicePrivacyLevel() = when (this) {
        NotificationSettings.PrivacyLevel.SHOW_NOTHING -> Device.PrivacyLevel.HIGH
        NotificationSettings.PrivacyLevel.SHOW_AUTHOR -> Device.PrivacyLevel.MEDIUM
        // A missing privacy level is treated like SHOW_ALL, giving the lowest device level.
        NotificationSettings.PrivacyLevel.SHOW_ALL, null -> Device.PrivacyLevel.LOW
    }

    companion object {
        const val DEVICE_TYPE = "android"
    }
}
