/*
 * Sends the current device to the repository again with a new privacy level and reports the result
 * as a Completable. The latest device is read synchronously from the Rx repository and rebuilt
 * with the new level. The listener-based updateDevice callback is then wrapped so that success
 * completes the stream and failure errors it.
 */
package com.vallelix.usecase

import com.vallelix.model.Device
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.device.DeviceRepositoryRx
import com.vallelix.util.tryOnComplete

import io.reactivex.Completable

import javax.inject.Inject

class ChangePrivacyLevelUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val deviceRepositoryRx: DeviceRepositoryRx
) {
    fun execute(privacyLevel: Device.PrivacyLevel): Completable {
        // blockingFirst runs when execute() is called, not on subscription, so the calling thread
        // waits until the device stream emits.
        val observeDevice = deviceRepositoryRx.observeDevice()
            .blockingFirst()
            .copy(privacyLevel = privacyLevel)
        val device = Device(
            type = observeDevice.type,
            deviceId = observeDevice.deviceId,
            notificationTypes = observeDevice.notificationTypes,
            privacyLevel = observeDevice.privacyLevel,
            whiteLabelApp = observeDevice.whitelabelApp,
        )
        // updateDevice runs only when the Completable is subscribed, and runs again for each new
        // subscription.
        return Completable.create { emitter ->
            deviceRepository.updateDevice(
                device,
                DeviceRepository.OnDeviceSuccessListener { emitter.tryOnComplete() },
                DeviceRepository.OnFailureListener { emitter.tryOnError(it) },
            )
        }
    }
}
