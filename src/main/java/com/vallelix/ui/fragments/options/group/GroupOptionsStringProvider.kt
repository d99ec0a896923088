/*
 * Turns group option types and models into the localized texts of the group options sheet.
 * getTitle picks a fixed string per option, and getDescription fills the option's description
 * template with the name of the group's kind from getGroupTypeName. Every lookup is an exhaustive
 * when, so a new option type or group kind does not compile until it gets a string here.
 */
package com.vallelix.ui.fragments.options.group

import android.content.Context
import com.vallelix.model.domain.GroupOptionModel
import com.vallelix.model.domain.LocalizedGroupType
import com.vallelix.usecase.GroupOptionType
import nl.vallelix.mymolex.R

/**
 * Texts of the group options sheet. Descriptions name the kind of group (department, business
 * unit or group) in the app's own wording.
 */
class GroupOptionsStringProvider(private val context: Context) {

    fun getTitle(type: GroupOptionType): String = context.getString(
        when (type) {
            GroupOptionType.JOIN -> R.string.JOIN_GROUP
            GroupOptionType.REQUEST_MEMBERSHIP -> R.string.REQUEST_MEMBERSHIP
            GroupOptionType.LEAVE -> R.string.LEAVE_GROUP
            GroupOptionType.TURN_ON_NOTIFICATIONS -> R.string.GROUP_OPTIONS_TURN_ON_NOTIFICATIONS
            GroupOptionType.TURN_OFF_NOTIFICATIONS -> R.string.GROUP_OPTIONS_TURN_OFF_NOTIFICATIONS
        }
    )

    fun getDescription(groupOptionModel: GroupOptionModel): String {
        // Resolved once for every option, since each branch below passes it as its template's only
        // argument.
        val groupTypeName = getGroupTypeName(groupOptionModel.localizedGroupType)
        // For example, LEAVE on a business unit fills the leave template with the business unit
        // name.
        return when (groupOptionModel.type) {
            GroupOptionType.JOIN -> context.getString(R.string.GROUP_OPTIONS_JOIN_DESCRIPTION, groupTypeName)
            GroupOptionType.REQUEST_MEMBERSHIP ->
                context.getString(R.string.GROUP_OPTIONS_REQUEST_MEMBERSHIP_DESCRIPTION, groupTypeName)
            GroupOptionType.LEAVE -> context.getString(R.string.GROUP_OPTIONS_LEAVE_DESCRIPTION, groupTypeName)
            GroupOptionType.TURN_ON_NOTIFICATIONS ->
                context.getString(R.string.GROUP_OPTIONS_TURN_ON_NOTIFICATIONS_DESCRIPTION, groupTypeName)
            GroupOptionType.TURN_OFF_NOTIFICATIONS ->
                context.getString(R.string.GROUP_OPTIONS_TURN_OFF_NOTIFICATIONS_DESCRIPTION, groupTypeName)
        }
    }

    private fun getGroupTypeName(type: LocalizedGroupType): String = context.getString(
        when (type) {
            LocalizedGroupType.DEPARTMENT -> R.string.GROUP_TYPE_DEPARTMENT
            LocalizedGroupType.BUSINESS_UNIT -> R.string.GROUP_TYPE_BUSINESS_UNIT
            LocalizedGroupType.GROUP -> R.string.GROUP_TYPE_GROUP
        }
    )
}
