/*
 * Builds the rows and labels for the notification settings screens from their loaded results,
 * reading strings through the given Context. toUiModels lays out the privacy options, switches and
 * sections of a settings screen. toGroupUiModels lays out the optional "all" header and the group
 * rows of a group list. The toTitle overloads, toGroupsTitle and toAllText turn enum values into
 * strings, and the private extensions translate device privacy levels, collection types and header
 * states into what the rows need.
 */
package com.vallelix.ui.activities.settings.notification

import android.content.Context
import com.vallelix.model.Device
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.model.domain.LocalizedGroupType
import com.vallelix.ui.fragments.settings.notification.group.AllSelectedResult
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsResult
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationUiModel
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationUiModel.NotificationStatus
import com.vallelix.usecase.model.notification.NotificationSettings
import nl.vallelix.mymolex.R

/**
 * Turns the results of the notification settings screens into rows and texts.
 */
class NotificationSettingMapper(private val context: Context) {

    /**
     * Privacy level options come first (push notifications screen only), then the switches, then
     * the sections. While a change runs, switches and options are disabled.
     */
    fun toUiModels(
        result: NotificationSettingsResult.NotificationsSubscribed,
        isSettingInProgress: Boolean
    ): List<NotificationSettingUiModel> {
        // A null privacyLevel yields no options. Otherwise the device level is turned into the
        // option to check, so MEDIUM marks SHOW_AUTHOR.
        val privacyLevels = result.privacyLevel?.let { current ->
            val selected = current.toNotificationPrivacyLevel()
            // The three options always appear in this fixed order, whatever is selected.
            listOf(
                NotificationSettings.PrivacyLevel.SHOW_ALL,
                NotificationSettings.PrivacyLevel.SHOW_AUTHOR,
                NotificationSettings.PrivacyLevel.SHOW_NOTHING
            ).map { level ->
                NotificationSettingUiModel.PrivacyLevel(level, toTitle(level), level == selected, !isSettingInProgress)
            }
        } ?: emptyList()

        // A switch is on when its item reports enabled. The second flag only blocks input while a
        // change runs.
        val switches = result.items.map {
            NotificationSettingUiModel.Switch(it.notificationItem, toTitle(it.notificationItem), it.enabled, !isSettingInProgress)
        }

        // Sections carry no enabled flag, so they stay clickable while a change runs.
        val sections = result.sections.map { NotificationSettingUiModel.Section(it.section, toTitle(it)) }

        // Concatenation fixes the row order. Three options, two switches and one section give six
        // rows, with the radios first.
        return privacyLevels + switches + sections
    }

    /**
     * One fixed string per screen value. The exhaustive when needs a branch for every
     * SettingsScreen.
     */
    fun toTitle(screen: SettingsScreen, settingsType: SettingsType?): String = when (screen) {
        SettingsScreen.NOTIFICATIONS -> context.getString(R.string.SETTINGS_NOTIFICATIONS_TITLE)
        SettingsScreen.PUSH_NOTIFICATIONS -> context.getString(R.string.SETTINGS_NOTIFICATIONS_PUSH)
        SettingsScreen.EMAIL -> context.getString(R.string.SETTINGS_NOTIFICATIONS_EMAIL)
        SettingsScreen.UPDATES -> context.getString(R.string.SETTINGS_NOTIFICATIONS_UPDATES)
        SettingsScreen.CONVERSATION -> context.getString(R.string.SETTINGS_NOTIFICATIONS_CONVERSATIONS)
        SettingsScreen.NETWORK -> context.getString(R.string.SETTINGS_NOTIFICATIONS_NETWORK)
    }

    /**
     * Business unit and department sections use the name the network gives them and fall back to
     * their own type when it is null. A DEPARTMENTS section carrying BUSINESS_UNIT therefore shows
     * the business units title. GROUPS always shows the groups title.
     */
    private fun toTitle(model: NotificationSectionModel): String = when (model.section) {
        NotificationSection.PUSH_NOTIFICATIONS -> context.getString(R.string.SETTINGS_NOTIFICATIONS_PUSH)
        NotificationSection.EMAIL_NOTIFICATIONS -> context.getString(R.string.SETTINGS_NOTIFICATIONS_EMAIL)
        NotificationSection.DND -> context.getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_DND_TITLE)
        NotificationSection.UPDATES -> context.getString(R.string.SETTINGS_NOTIFICATIONS_UPDATES)
        NotificationSection.CONVERSATIONS -> context.getString(R.string.SETTINGS_NOTIFICATIONS_CONVERSATIONS)
        NotificationSection.NETWORK -> context.getString(R.string.SETTINGS_NOTIFICATIONS_NETWORK)
        NotificationSection.BUSINESS_UNITS -> toGroupsTitle(model.localizedGroupType ?: LocalizedGroupType.BUSINESS_UNIT)
        NotificationSection.DEPARTMENTS -> toGroupsTitle(model.localizedGroupType ?: LocalizedGroupType.DEPARTMENT)
        NotificationSection.GROUPS -> toGroupsTitle(LocalizedGroupType.GROUP)
    }

    private fun toTitle(item: NotificationItem): String = when (item) {
        NotificationItem.NEW_UPDATE_ON_TIMELINE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_NEW_UPDATE_ON_TIMELINE)
        NotificationItem.NEW_PRIVATE_MESSAGE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_NEW_PRIVATE_MESSAGE)
        NotificationItem.MENTION -> context.getString(R.string.SETTINGS_NOTIFICATIONS_MENTION)
        NotificationItem.COMMENT_ON_OWN_UPDATE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_COMMENT_ON_OWN_UPDATE)
        NotificationItem.COMMENT_ON_OTHER_UPDATE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_COMMENT_ON_OTHER_UPDATE)
        NotificationItem.NEW_PROFILE_UPDATE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_NEW_PROFILE_UPDATE)
        NotificationItem.NEW_NEWS -> context.getString(R.string.SETTINGS_NOTIFICATIONS_NEW_NEWS)
        NotificationItem.GROUP_MEMBERSHIP_CHANGE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_GROUP_MEMBERSHIP_CHANGE)
        NotificationItem.EVENT_CHANGE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_EVENT_CHANGE)
        NotificationItem.POLL_CHANGE -> context.getString(R.string.SETTINGS_NOTIFICATIONS_POLL_CHANGE)
    }

    private fun toTitle(level: NotificationSettings.PrivacyLevel): String = when (level) {
        NotificationSettings.PrivacyLevel.SHOW_ALL -> context.getString(R.string.SETTINGS_NOTIFICATIONS_PRIVACY_SHOW_ALL)
        NotificationSettings.PrivacyLevel.SHOW_AUTHOR -> context.getString(R.string.SETTINGS_NOTIFICATIONS_PRIVACY_SHOW_AUTHOR)
        NotificationSettings.PrivacyLevel.SHOW_NOTHING -> context.getString(R.string.SETTINGS_NOTIFICATIONS_PRIVACY_SHOW_NOTHING)
    }

    /**
     * The device stores how private a notification is; the screen offers what it shows.
     */
    private fun Device.PrivacyLevel.toNotificationPrivacyLevel(): NotificationSettings.PrivacyLevel = when (this) {
        // Higher privacy shows less: HIGH hides everything, LOW shows all.
        Device.PrivacyLevel.HIGH -> NotificationSettings.PrivacyLevel.SHOW_NOTHING
        Device.PrivacyLevel.MEDIUM -> NotificationSettings.PrivacyLevel.SHOW_AUTHOR
        Device.PrivacyLevel.LOW -> NotificationSettings.PrivacyLevel.SHOW_ALL
    }

    /**
     * Plural name of a collection, e.g. "Departments".
     */
    fun toGroupsTitle(localizedGroupType: LocalizedGroupType): String = when (localizedGroupType) {
        LocalizedGroupType.DEPARTMENT -> context.getString(R.string.SETTINGS_NOTIFICATIONS_DEPARTMENTS)
        LocalizedGroupType.BUSINESS_UNIT -> context.getString(R.string.SETTINGS_NOTIFICATIONS_BUSINESS_UNITS)
        LocalizedGroupType.GROUP -> context.getString(R.string.SETTINGS_NOTIFICATIONS_GROUPS)
    }

    /**
     * Text of the header row built in toGroupUiModels, for example the all-departments string for
     * DEPARTMENT.
     */
    private fun toAllText(localizedGroupType: LocalizedGroupType): String = when (localizedGroupType) {
        LocalizedGroupType.DEPARTMENT -> context.getString(R.string.SETTINGS_NOTIFICATIONS_ALL_DEPARTMENTS)
        LocalizedGroupType.BUSINESS_UNIT -> context.getString(R.string.SETTINGS_NOTIFICATIONS_ALL_BUSINESS_UNITS)
        LocalizedGroupType.GROUP -> context.getString(R.string.SETTINGS_NOTIFICATIONS_ALL_GROUPS)
    }

    /**
     * The "all" row is shown for the structured collections once their counts are known; search
     * results list the groups only.
     */
    fun toGroupUiModels(result: GroupNotificationSettingsResult.ItemsLoaded): List<GroupNotificationUiModel> {
        // allSelected is split into the collection type and its state. A header needs both a
        // non-null state and a structured type: MY_DEPARTMENTS_STRUCTURED with ENABLED gives one
        // header marked ENABLED, while any other type gets none.
        val (groupsType, allSelected) = result.allSelected
        val header = if (allSelected != null && groupsType.isStructured()) {
            listOf(
                GroupNotificationUiModel.GroupNotificationHeaderUiModel(
                    groupsType,
                    toAllText(result.localizedGroupType),
                    allSelected.toNotificationStatus(),
                    allSelected
                )
            )
        } else {
            emptyList()
        }

        // Each entry pairs a group with its own collection type, which is kept per row rather than
        // taken from the header. The avatar falls back to the default emblem when the emblem URL
        // is empty.
        val items = result.items.map { (group, type) ->
            GroupNotificationUiModel.GroupNotificationItemUiModel(
                eid = group.eid,
                groupsType = type,
                name = group.name,
                avatar = group.emblemThumbnailUrl.ifEmpty { group.defaultEmblemThumbnailUrl },
                notificationStatus = when {
                    // In progress wins over the stored flag, so a group with notifications on that
                    // is being changed shows IN_PROGRESS. A group with no endUserMetadata counts
                    // as disabled.
                    group.eid in result.inProgress -> NotificationStatus.IN_PROGRESS
                    group.endUserMetadata?.isNotificationsEnabled == true -> NotificationStatus.ENABLED
                    else -> NotificationStatus.DISABLED
                }
            )
        }

        // The header, when present, is always the first row.
        return header + items
    }

    /**
     * Only these three collection types get a header.
     */
    private fun GroupsCollectionType.isStructured() = this == GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED ||
        this == GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED ||
        this == GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED

    /**
     * Each header state maps to the status of the same name.
     */
    private fun AllSelectedResult.toNotificationStatus(): NotificationStatus = when (this) {
        AllSelectedResult.ENABLED -> NotificationStatus.ENABLED
        AllSelectedResult.DISABLED -> NotificationStatus.DISABLED
        AllSelectedResult.IN_PROGRESS -> NotificationStatus.IN_PROGRESS
        AllSelectedResult.NEUTRAL -> NotificationStatus.NEUTRAL
    }
}
