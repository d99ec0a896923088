/*
 * Carries the interactor's outcomes to the reducer: a subscribed screen's rows and sections, the
 * start or end of a save, or a failure.
 */
package com.vallelix.ui.activities.settings.notification

import com.vallelix.model.Device
import com.vallelix.model.domain.NotificationModel
import com.vallelix.viewmodel.rx.Result

sealed class NotificationSettingsResult : Result {
    data class NotificationsSubscribed(
        val screen: SettingsScreen,
        val items: List<NotificationModel>,
        val sections: List<NotificationSectionModel>,
        val privacyLevel: Device.PrivacyLevel?
    ) : NotificationSettingsResult()

    /**
     * These are objects, since the start and end of a save carry no data.
     */
    object SettingStarted : NotificationSettingsResult()

    object SettingChanged : NotificationSettingsResult()

    data class Error(val error: Throwable) : NotificationSettingsResult()
}
