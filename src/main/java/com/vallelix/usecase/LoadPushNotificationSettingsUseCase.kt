/*
 * Reads the stored device and the user's settings for a network, then saves the device and the
 * timeline-update push setting. The callback-based getDevice is wrapped in a Single so that it can
 * be chained. The settings are loaded only after the device lookup finishes. Both saves happen in
 * doOnSuccess, device first.
 */
package com.vallelix.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.vallelix.model.Device
import com.vallelix.model.NotificationType
import com.vallelix.model.UserSettings
import com.vallelix.model.domain.DeviceModel
import com.vallelix.model.domain.NotificationModel
import com.vallelix.storage.repository.SettingsRepository
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.device.DeviceRepositoryRx
import com.vallelix.ui.activities.settings.notification.NotificationItem
import com.vallelix.util.tryOnSuccess
import io.reactivex.Completable
import io.reactivex.Single

class LoadPushNotificationSettingsUseCase(
        private val deviceRepository: DeviceRepository,
        private val deviceRepositoryRx: DeviceRepositoryRx,
        private val settingsRepository: SettingsRepository,
        private val loadUserSettingsUseCase: LoadUserSettingsUseCase
) {

    /**
     * The push setting is enabled only when the settings map NEW_TIMELINE_UPDATE to targets that
     * include MOBILE. It is false when notifications is null or has no such key.
     */
    fun execute(networkEid: String, deviceId: String): Completable {

        // getDevice's failure listener forwards its throwable through tryOnError, so a failed
        // lookup ends the Completable before any settings are loaded.
        return Single.create<Optional<Device>> { subscriber ->
            deviceRepository.getDevice(
                deviceId,
                DeviceRepository.OnDeviceSuccessListener { device ->
                    subscriber.tryOnSuccess(device.toOptional())
                },
                DeviceRepository.OnFailureListener { throwable ->
                    subscriber.tryOnError(throwable)
                }
            )
        }
            .flatMapCompletable { device ->
                loadUserSettingsUseCase.execute(networkEid)
                    .map { settings ->
                        mutableListOf(NotificationModel(
                            NotificationItem.NEW_UPDATE_ON_TIMELINE,
                            settings.notifications?.get(NotificationType.NEW_TIMELINE_UPDATE)?.contains(
                                UserSettings.NotificationTarget.MOBILE) ?: false
                        ))
                    }
                    .doOnSuccess { settings ->
                        when (device) {
                            is Some -> deviceRepositoryRx.saveDevice(DeviceModel.fromLegacy(device.value))
                            is None -> error("Device must not be null")
                        }
                        // Runs only after the device branch in the when above. A None device
                        // raises an IllegalStateException there, so neither save happens and the
                        // Completable fails.
                        settingsRepository.savePushNotifications(settings)
                    }.ignoreElement()
            }
    }
}
