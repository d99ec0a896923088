/*
 * Turns a push-notification switch into a device update. The first device emission is taken, every
 * notification type mapped to the chosen item is set to the switch value, and a rebuilt Device is
 * sent through the listener-based updateDevice. All of this happens lazily on subscription, and
 * success or failure of the update becomes completion or error of the returned Completable.
 */
package com.vallelix.usecase

import com.vallelix.model.Device
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.device.DeviceRepositoryRx
import com.vallelix.ui.activities.settings.notification.NotificationItem
import com.vallelix.ui.activities.settings.notification.itemToTypes
import com.vallelix.util.tryOnComplete

import io.reactivex.Completable

import javax.inject.Inject

class ChangePushNotificationSettingUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val deviceRepositoryRx: DeviceRepositoryRx
) {
    fun execute(notificationItem: NotificationItem, checked: Boolean): Completable {
        // firstOrError ends with an error instead of hanging if the device stream completes
        // without emitting.
        return deviceRepositoryRx.observeDevice()
            .firstOrError()
            .map {
                // Copying into a new map leaves the emitted device's own map unchanged.
                val notificationTypes = it.notificationTypes.toMutableMap()
                // If the item maps to two types, both get the new value. If the item has no entry,
                // the map stays as it was and the device is still sent.
                itemToTypes[notificationItem]?.forEach { type ->
                    notificationTypes[type] = checked
                }
                Device(
                    type = it.type,
                    deviceId = it.deviceId,
                    notificationTypes = notificationTypes,
                    privacyLevel = it.privacyLevel,
                    whiteLabelApp = it.whitelabelApp,
                )
            }
            .flatMapCompletable { device ->
                Completable.create { emitter ->
                    deviceRepository.updateDevice(
                        device,
                        DeviceRepository.OnDeviceSuccessListener { emitter.tryOnComplete() },
                        DeviceRepository.OnFailureListener { emitter.tryOnError(it) }
                    )
                }
            }
    }
}
