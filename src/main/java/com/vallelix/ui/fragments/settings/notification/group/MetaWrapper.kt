/*
 * Works out the bulk state of a collection's notifications from its membership counts and adjusts
 * those counts locally after a change. toResult maps a MetaWrapper to an AllSelectedResult. min,
 * max and withNotificationChanged return updated copies of the counts and pass null through
 * unchanged.
 */
package com.vallelix.ui.fragments.settings.notification.group

import com.vallelix.usecase.GroupMetaModel

/**
 * The membership counts of a collection as last known, with whether a bulk change is running.
 * meta is null until the first page of the collection has loaded.
 */
data class MetaWrapper(
    val meta: GroupMetaModel.Meta? = null,
    val inProgress: Boolean = false
) {
    /**
     * No disabled group means all are on, as many disabled groups as memberships means all are
     * off, anything between is mixed.
     */
    fun toResult(): AllSelectedResult = when {
        // A running bulk change outranks the counts. Example with totalMemberships 10: 0 disabled
        // gives ENABLED, 10 gives DISABLED and 4 gives NEUTRAL.
        inProgress -> AllSelectedResult.IN_PROGRESS
        meta == null -> AllSelectedResult.NEUTRAL
        meta.numDisabledNotifications <= 0 -> AllSelectedResult.ENABLED
        meta.numDisabledNotifications >= meta.totalMemberships -> AllSelectedResult.DISABLED
        else -> AllSelectedResult.NEUTRAL
    }
}

/**
 * The counts with notifications on for every group.
 */
fun min(meta: GroupMetaModel.Meta?): GroupMetaModel.Meta? = meta?.copy(numDisabledNotifications = 0)

/**
 * The counts with notifications off for every group.
 */
fun max(meta: GroupMetaModel.Meta?): GroupMetaModel.Meta? =
    meta?.copy(numDisabledNotifications = meta.totalMemberships)

/**
 * The counts after one group's notifications were switched on (one disabled fewer) or off (one
 * more), kept between none and all.
 */
fun GroupMetaModel.Meta?.withNotificationChanged(isEnable: Boolean): GroupMetaModel.Meta? =
    this?.copy(
        numDisabledNotifications = (numDisabledNotifications + if (isEnable) -1 else 1)
            .coerceIn(0, totalMemberships)
    )
