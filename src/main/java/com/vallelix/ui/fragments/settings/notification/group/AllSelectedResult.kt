/*
 * Sent in ConfigureAllNotifications as the toggle's state before a tap, and held by the header
 * row.
 */
package com.vallelix.ui.fragments.settings.notification.group

/**
 * State of the "all groups" toggle of a collection: on for every group, off for every group, mixed
 * (NEUTRAL), or a bulk change still running.
 */
enum class AllSelectedResult {
    ENABLED,
    DISABLED,
    IN_PROGRESS,
    NEUTRAL
}
