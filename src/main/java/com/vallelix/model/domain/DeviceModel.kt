/*
 * Describes a registered device and its push settings for the domain layer. fromLegacy builds one
 * from a legacy Device by copying each field under the same name, except whiteLabelApp, which
 * becomes whitelabelApp. Nothing is converted or checked on the way.
 */
package com.vallelix.model.domain

import com.vallelix.model.Device
import com.vallelix.model.NotificationType

/**
 * The registered device with its push settings; notification types missing from the map are off.
 */
data class DeviceModel(
    val type: String,
    val deviceId: String,
    val notificationTypes: Map<NotificationType, Boolean>,
    val privacyLevel: Device.PrivacyLevel,
    val whitelabelApp: String?
) {
    companion object {
        fun fromLegacy(device: Device) = DeviceModel(
            type = device.type,
            deviceId = device.deviceId,
            notificationTypes = device.notificationTypes,
            privacyLevel = device.privacyLevel,
            whitelabelApp = device.whiteLabelApp
        )
    }
}
