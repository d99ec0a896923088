package com.vallelix.ui.fragments.options.group

/**
 * The options the sheet lists, in the order the use case returned them.
 */
data class GroupOptionsState(val options: List<GroupOptionUiModel>)
