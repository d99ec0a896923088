package com.vallelix.viewmodel.compose

import com.vallelix.ui.models.UserUiModel

/**
 * Users suggested for the mention typed between start and end of the body; picking one replaces
 * that range.
 */
data class UserSuggestions(val start: Int, val end: Int, val suggestions: List<UserUiModel>)
