/*
 * Turns a UserSettings object into per-item email and push notification flags and hands them to
 * SettingsRepository. It then publishes the same settings to in-memory subscribers.
 * saveUserSettings is the only writer, and observeUserSettings reads what it published.
 */
package com.vallelix.storage

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.UserSettings
import com.vallelix.model.UserSettings.NotificationTarget
import com.vallelix.model.domain.NotificationModel
import com.vallelix.storage.repository.SettingsRepository
import com.vallelix.ui.activities.settings.notification.NotificationItem
import com.vallelix.ui.activities.settings.notification.itemToTypes

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class UserSettingsRepository(
    private val settingsRepository: SettingsRepository,
    @IoScheduler private val ioScheduler: Scheduler
) {

    /**
     * Has no initial value, so observers get nothing until the first saveUserSettings call; after
     * that each new observer gets the latest settings replayed.
     */
    private val userSettingsStorage: BehaviorSubject<UserSettings> = BehaviorSubject.create()

    fun observeUserSettings() = userSettingsStorage
        .observeOn(ioScheduler)

    fun saveUserSettings(userSettings: UserSettings) {
        val emailNotifications: List<NotificationModel> = itemToTypes.map {
            val (notificationItem, types) = it
            // An item is enabled only if every one of its types lists EMAIL, and a null
            // notifications map or a missing type counts as false. For example, type A with EMAIL
            // and type B with MOBILE only gives false. The reduce call throws if an item maps to
            // no types.
            val enabled = types.map { type ->
                userSettings.notifications?.get(type)
                    ?.contains(NotificationTarget.EMAIL) ?: false
            }.reduce { acc, b -> acc && b }
            NotificationModel(notificationItem, enabled)
        }
        settingsRepository.saveEmailNotifications(emailNotifications)

        val appNotifications: List<NotificationModel> = itemToTypes
            // Only "NEW_UPDATE_ON_TIMELINE" is saved as a push notification
            .filterKeys { it == NotificationItem.NEW_UPDATE_ON_TIMELINE }
            .map {
                val (notificationItem, types) = it
                // This uses the same all-types rule as the email list, checked against MOBILE.
                val enabled = types.map { type ->
                    userSettings.notifications?.get(type)
                        ?.contains(NotificationTarget.MOBILE) ?: false
                }.reduce { acc, b -> acc && b }
                NotificationModel(notificationItem, enabled)
            }
        settingsRepository.savePushNotifications(appNotifications)

        // This runs only after both save calls return, so a save that throws leaves observers on
        // the previous value.
        userSettingsStorage.onNext(userSettings)
    }
}
