/*
 * Closed set of states for a user list: loading, users with a total count, all loaded,
 * DisplayTerms carrying an ApiError, a thrown failure, or empty.
 */
package com.vallelix.ui.state.user

import com.vallelix.api.error.ApiError
import com.vallelix.model.User
import com.vallelix.ui.state.UiState

sealed class UserListUiState : UiState {
    object Loading : UserListUiState()
    data class Success(val users: List<User>, val total: Int) : UserListUiState()
    object AllUsersLoaded : UserListUiState()
    data class DisplayTerms(val apiError: ApiError) : UserListUiState()
    data class Error(val throwable: Throwable) : UserListUiState()
    object Empty : UserListUiState()
}
