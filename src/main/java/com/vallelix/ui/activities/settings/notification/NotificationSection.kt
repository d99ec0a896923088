/*
 * Rows that lead to further notification settings screens, each paired with an optional group type
 * name.
 */
package com.vallelix.ui.activities.settings.notification

import com.vallelix.model.domain.LocalizedGroupType

/**
 * A row of a notification settings screen that opens another screen.
 */
enum class NotificationSection {
    PUSH_NOTIFICATIONS,
    EMAIL_NOTIFICATIONS,
    DND,
    UPDATES,
    CONVERSATIONS,
    NETWORK,
    /**
     * The mapper reads localizedGroupType for this section and DEPARTMENTS only. When it is null,
     * each falls back to its own type.
     */
    BUSINESS_UNITS,
    DEPARTMENTS,
    GROUPS
}

/**
 * A section to show; business unit and department sections carry the group type name the network
 * gives them, other sections carry null.
 */
data class NotificationSectionModel(
    val section: NotificationSection,
    val localizedGroupType: LocalizedGroupType?
)
