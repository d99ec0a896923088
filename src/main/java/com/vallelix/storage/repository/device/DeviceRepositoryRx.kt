/*
 * Holds the latest device model in a subject that replays it to new observers on the IO scheduler.
 * Each save first writes the derived push-notification flags and the privacy level through the
 * settings repository, and only then publishes the model.
 */
package com.vallelix.storage.repository.device

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.DeviceModel
import com.vallelix.model.domain.NotificationModel
import com.vallelix.storage.repository.SettingsRepository
import com.vallelix.ui.activities.settings.notification.NotificationItem
import com.vallelix.ui.activities.settings.notification.itemToTypes

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class DeviceRepositoryRx(@IoScheduler private val ioScheduler: Scheduler, private val settingsRepository: SettingsRepository) {

    private val deviceStorage: BehaviorSubject<DeviceModel> = BehaviorSubject.create()

    fun observeDevice(): Observable<DeviceModel> {
        return deviceStorage.observeOn(ioScheduler)
    }

    fun saveDevice(deviceModel: DeviceModel) {
        // Every notification item except the timeline-update one is on only when all of its types
        // are true. A type missing from the map counts as false, so types A=true and B absent give
        // false. Each item needs at least one type, because reduce throws on an empty list.
        settingsRepository.savePushNotifications(itemToTypes
            .filterNot { it.key == NotificationItem.NEW_UPDATE_ON_TIMELINE }
            .map { entry ->
                NotificationModel(entry.key, entry.value.map { deviceModel.notificationTypes[it] ?: false }.reduce { acc, b -> acc && b })
            })
        settingsRepository.savePrivacyLevel(deviceModel.privacyLevel)
        deviceStorage.onNext(deviceModel)
    }

}
