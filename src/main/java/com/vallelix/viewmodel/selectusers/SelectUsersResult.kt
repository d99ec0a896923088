/*
 * Results of the user picker, reduced by SelectUsersViewModel. Unlike the other result types,
 * these don't implement Result, which RxViewModel's R : Any bound allows. LoadingFailed carries no
 * throwable; errors arrive separately as Error.
 */
package com.vallelix.viewmodel.selectusers

import com.vallelix.model.domain.UserModel

/**
 * Results of the user picker stream.
 */
sealed class SelectUsersResult {
    object LoadingStarted : SelectUsersResult()
    object LoadingFinished : SelectUsersResult()
    object LoadingFailed : SelectUsersResult()
    data class Error(val error: Throwable) : SelectUsersResult()
    data class HasMoreChanged(val hasMore: Boolean) : SelectUsersResult()

    /**
     * The users to list, without the current user, and the selection in the order it was made.
     */
    data class UsersUpdated(val users: List<UserModel>, val selectedUsers: Set<UserModel>) : SelectUsersResult()
}
