/*
 * Models the rows the settings list renders. Each subtype carries only what its row needs, and the
 * shared title lets any row be labelled without knowing its kind.
 */
package com.vallelix.ui.activities.settings.notification

import com.vallelix.usecase.model.notification.NotificationSettings

/**
 * A row of a notification settings screen: a switch, a section that opens another screen, or one
 * option of the privacy level.
 */
sealed class NotificationSettingUiModel {
    abstract val title: String

    /**
     * checked is the value shown and enabled is whether the row accepts taps; the two are set
     * independently.
     */
    data class Switch(
        val item: NotificationItem,
        override val title: String,
        val checked: Boolean,
        val enabled: Boolean
    ) : NotificationSettingUiModel()

    data class Section(
        val section: NotificationSection,
        override val title: String
    ) : NotificationSettingUiModel()

    data class PrivacyLevel(
        val level: NotificationSettings.PrivacyLevel,
        override val title: String,
        val selected: Boolean,
        val enabled: Boolean
    ) : NotificationSettingUiModel()
}
