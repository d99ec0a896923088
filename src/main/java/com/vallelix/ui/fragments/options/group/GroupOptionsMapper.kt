/*
 * Builds the row model shown in the options list from a domain group option. The title and
 * description text come from the string provider, and the icon is chosen here.
 */
package com.vallelix.ui.fragments.options.group

import com.vallelix.model.domain.GroupOptionModel
import com.vallelix.usecase.GroupOptionType

import javax.inject.Inject

import nl.vallelix.mymolex.R

class GroupOptionsMapper @Inject constructor(
    private val groupOptionStringProvider: GroupOptionsStringProvider
) {
    fun mapGroupOption(groupOptionModel: GroupOptionModel) = GroupOptionUiModel(
        optionType = groupOptionModel.type,
        title = groupOptionStringProvider.getTitle(groupOptionModel.type),
        icon = getIcon(groupOptionModel.type),
        description = groupOptionStringProvider.getDescription(groupOptionModel)
    )

    /**
     * JOIN and REQUEST_MEMBERSHIP share one icon. Because the when is used as a value, adding a
     * GroupOptionType constant fails to compile until that constant gets an icon.
     */
    private fun getIcon(type: GroupOptionType) = when (type) {
        GroupOptionType.JOIN,
        GroupOptionType.REQUEST_MEMBERSHIP -> R.drawable.ic_users_solid
        GroupOptionType.LEAVE -> R.drawable.search_close_icon
        GroupOptionType.TURN_ON_NOTIFICATIONS -> R.drawable.ic_bell
        GroupOptionType.TURN_OFF_NOTIFICATIONS -> R.drawable.ic_bell_slash
    }
}
