/*
 * Adds or removes one notification target for each notification type linked to a settings item,
 * working on the first emitted user settings. The changed settings are pushed through
 * UpdateUserSettingsUseCase first, and only after that completes are they saved to the local
 * repository. If the remote update fails, the local save is skipped and the error reaches the
 * subscriber.
 */
package com.vallelix.usecase

import com.vallelix.model.UserSettings
import com.vallelix.storage.UserSettingsRepository
import com.vallelix.ui.activities.settings.notification.NotificationItem
import com.vallelix.ui.activities.settings.notification.itemToTypes

import io.reactivex.Completable

import javax.inject.Inject

class ChangeUserNotificationSettingUseCase @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase
) {

    fun execute(
        networkEid: String,
        target: UserSettings.NotificationTarget,
        notificationItem: NotificationItem,
        checked: Boolean
    ): Completable {
        return userSettingsRepository.observeUserSettings()
            .firstOrError()
            .map {
                // Null notifications count as an empty map. Each touched target set is copied, so
                // the emitted settings object is not mutated.
                it.copy(
                    notifications = (it.notifications?.toMutableMap() ?: mutableMapOf()).also { map ->
                        itemToTypes[notificationItem]?.forEach { notifType ->
                            map[notifType] = (map[notifType]?.toMutableSet() ?: mutableSetOf()).also { targets ->
                                if (checked) {
                                    // Set semantics make adding a target that is already present a
                                    // no-op.
                                    targets.add(target)
                                } else {
                                    // Removing an absent target is a no-op, and an emptied set
                                    // stays in the map as an empty entry.
                                    targets.remove(target)
                                }
                            }
                        }
                    }
                )
            }
            .flatMapCompletable { userSettings ->
                updateUserSettingsUseCase.execute(networkEid, userSettings)
                    .andThen(
                        Completable.fromAction {
                            // Runs only after the remote update has completed.
                            userSettingsRepository.saveUserSettings(userSettings)
                        }
                    )
            }
    }
}
