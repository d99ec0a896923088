/*
 * Keeps the privacy level and per-item push and email notification toggles in memory and exposes
 * each as an Observable that re-reads the current values. All three kinds share one
 * BehaviorSubject, so every save re-emits to every observer, including observers of unrelated
 * settings. Because the subject starts with a value, a new subscriber gets the current state at
 * once, mapped on the IO scheduler.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Device
import com.vallelix.model.domain.NotificationModel
import com.vallelix.ui.activities.settings.notification.NotificationItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class SettingsRepository(
    @IoScheduler private val ioScheduler: Scheduler
) {
    /**
     * Volatile so the map step on the IO thread sees the latest level written by savePrivacyLevel
     * from any thread; the level stays HIGH until a save.
     */
    @Volatile
    private var privacyLevelStorage: Device.PrivacyLevel = Device.PrivacyLevel.HIGH

    private val pushNotificationSettingsMap: ConcurrentHashMap<NotificationItem, Boolean> = ConcurrentHashMap<NotificationItem, Boolean>()
    private val emailNotificationSettingsMap: ConcurrentHashMap<NotificationItem, Boolean> = ConcurrentHashMap<NotificationItem, Boolean>()

    /**
     * Carries no data, only the signal to re-read the fields above; there is no
     * distinctUntilChanged, so unchanged values are emitted again.
     */
    private val updateTrigger = BehaviorSubject.createDefault(Unit)

    fun observePrivacyLevel(): Observable<Device.PrivacyLevel> {
        return updateTrigger
            .observeOn(ioScheduler)
            .map { privacyLevelStorage }
    }

    fun savePrivacyLevel(level: Device.PrivacyLevel) {
        privacyLevelStorage = level
        updateTrigger.onNext(Unit)
    }

    fun observePushNotifications(itemsToObserve: List<NotificationItem>): Observable<List<NotificationModel>> {
        return updateTrigger
            .observeOn(ioScheduler)
            .map {
                // Output follows the order of itemsToObserve, and an item that was never saved
                // reads as false.
                itemsToObserve.map { notificationItem: NotificationItem ->
                    NotificationModel(
                        notificationItem,
                        pushNotificationSettingsMap[notificationItem] ?: false
                    )
                }
            }
    }

    fun savePushNotifications(notifications: List<NotificationModel>) {
        // Only the listed items change; items absent from the list keep their earlier value.
        notifications.forEach { pushNotificationSettingsMap[it.notificationItem] = it.enabled }

        updateTrigger.onNext(Unit)
    }

    fun observeEmailNotifications(itemsToObserve: List<NotificationItem>): Observable<List<NotificationModel>> {
        return updateTrigger
            .observeOn(ioScheduler)
            .map {
                itemsToObserve.map { notificationItem: NotificationItem ->
                    NotificationModel(
                        notificationItem,
                        emailNotificationSettingsMap[notificationItem] ?: false
                    )
                }
            }
    }

    fun saveEmailNotifications(notifications: List<NotificationModel>) {
        notifications.forEach { emailNotificationSettingsMap[it.notificationItem] = it.enabled }

        updateTrigger.onNext(Unit)
    }
}
