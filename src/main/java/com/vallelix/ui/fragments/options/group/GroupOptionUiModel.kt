package com.vallelix.ui.fragments.options.group

import androidx.annotation.DrawableRes
import com.vallelix.usecase.GroupOptionType

/**
 * One row of a group's options sheet: the option it applies, its title, icon and an optional
 * line explaining it.
 */
data class GroupOptionUiModel(
    val optionType: GroupOptionType,
    val title: String,
    @DrawableRes val icon: Int,
    val description: String?
)
