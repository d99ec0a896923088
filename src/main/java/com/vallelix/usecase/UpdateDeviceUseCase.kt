/*
 * Registers the device for push in two callback steps: getDevice looks up the id, then register
 * sends a device built from that lookup through updateDevice. The Listener hears the result of the
 * update, or the error of the lookup when that error is anything but NOT_FOUND.
 */
package com.vallelix.usecase

import com.vallelix.Environment
import com.vallelix.api.error.ApiError
import com.vallelix.model.Device
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper
import com.vallelix.usecase.model.notification.NotificationSettings

/**
 * Registers this device for push notifications under its push channel id.
 */
class UpdateDeviceUseCase(
    private val repository: DeviceRepository,
    private val mapper: DeviceToNotificationSettingMapper,
    private val environment: Environment
) {

    fun getLastRegisteredDeviceId(): String? = repository.lastRegisteredDeviceId

    /**
     * A device the server already knows keeps its notification settings; an unknown one is
     * registered with the default settings. The listener gets the device that was sent.
     */
    fun updateDeviceId(deviceId: String, listener: Listener) {
        // An empty white-label id is sent as null, so the device carries no app id rather than an
        // empty string.
        val whiteLabelApp = environment.whiteLabelAppId.ifEmpty { null }
        repository.getDevice(
            deviceId,
            { knownDevice ->
                register(knownDevice?.copy(whiteLabelApp = whiteLabelApp) ?: newDevice(deviceId, whiteLabelApp), listener)
            },
            { error ->
                if (error is ApiError && error.code == ApiError.Code.NOT_FOUND) {
                    register(newDevice(deviceId, whiteLabelApp), listener)
                } else {
                    // Any other error stops here, and nothing is registered.
                    listener.onFailure(error)
                }
            }
        )
    }

    private fun newDevice(deviceId: String, whiteLabelApp: String?) =
        mapper.toDevice(deviceId, whiteLabelApp, NotificationSettings.getDefaultSettings())

    private fun register(device: Device, listener: Listener) {
        repository.updateDevice(device, { listener.onSuccess(it) }, { listener.onFailure(it) })
    }

    interface Listener {
        fun onSuccess(device: Device?)

        fun onFailure(error: Throwable)
    }
}
