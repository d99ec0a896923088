package com.vallelix.model.domain

import com.vallelix.usecase.GroupOptionType

/**
 * One option offered for a group, with the group's type and its wording for the option text.
 */
data class GroupOptionModel(
    val type: GroupOptionType,
    val groupType: GroupType,
    val localizedGroupType: LocalizedGroupType
)
