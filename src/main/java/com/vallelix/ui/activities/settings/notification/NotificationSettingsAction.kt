/*
 * Defines the requests a screen's view model posts: start observing a screen, fetch a channel's
 * settings, change one switch, or change the privacy level.
 */
package com.vallelix.ui.activities.settings.notification

import com.vallelix.usecase.model.notification.NotificationSettings
import com.vallelix.viewmodel.rx.Action

sealed class NotificationSettingsAction : Action {
    /**
     * Starts observing the switches, sections and privacy level of a screen.
     */
    data class Subscribe(
        val screen: SettingsScreen,
        val networkEid: String,
        val settingsType: SettingsType?
    ) : NotificationSettingsAction()

    /**
     * Fetches the settings of a channel into storage.
     */
    data class Load(val networkEid: String, val settingsType: SettingsType?) : NotificationSettingsAction()

    /**
     * Unlike Subscribe and Load, settingsType is non-null here, so a switch change is always
     * posted for one channel.
     */
    data class ChangeSetting(
        val networkEid: String,
        val settingsType: SettingsType,
        val item: NotificationItem,
        val checked: Boolean
    ) : NotificationSettingsAction()

    data class ChangePrivacyLevel(val level: NotificationSettings.PrivacyLevel) : NotificationSettingsAction()
}
