/*
 * Each constant overrides isAvailable, so the sheet can test every option against a GroupModel.
 * Join, request and leave follow the group's permission list, while the notification pair depends
 * on membership and the stored notification flag.
 */
package com.vallelix.usecase

import com.vallelix.api.Constants
import com.vallelix.model.domain.GroupModel

/**
 * An action the options sheet of a group can offer, with the rule that decides whether it applies
 * to the group as the current user sees it.
 */
enum class GroupOptionType {
    JOIN {
        override fun isAvailable(group: GroupModel) = group.hasPermission(Constants.GROUP_PERMISSION_JOIN)
    },
    REQUEST_MEMBERSHIP {
        override fun isAvailable(group: GroupModel) =
            group.hasPermission(Constants.GROUP_PERMISSION_REQUEST_MEMBERSHIP)
    },
    LEAVE {
        override fun isAvailable(group: GroupModel) = group.hasPermission(Constants.GROUP_PERMISSION_LEAVE)
    },
    TURN_ON_NOTIFICATIONS {
        // A null endUserMetadata makes the comparison null rather than true or false, so neither
        // notification option is offered for such a group.
        override fun isAvailable(group: GroupModel) =
            group.isMember() && group.endUserMetadata?.isNotificationsEnabled == false
    },
    TURN_OFF_NOTIFICATIONS {
        override fun isAvailable(group: GroupModel) =
            group.isMember() && group.endUserMetadata?.isNotificationsEnabled == true
    };

    abstract fun isAvailable(group: GroupModel): Boolean

    /**
     * Only members and admins receive a group's notifications, so only they can switch them.
     */
    protected fun GroupModel.isMember() = endUserMetadata?.role == Constants.GROUP_ROLE_MEMBER ||
        endUserMetadata?.role == Constants.GROUP_ROLE_ADMIN
}
