/*
 * Forwards a user info update to the repository, adapting the success and error listener objects
 * into the lambdas the repository call takes.
 */
package com.vallelix.usecase

import com.vallelix.model.User
import com.vallelix.storage.repository.user.UserRepository

class UpdateUserUseCase(private val userRepository: UserRepository) {
    fun updateUser(
        networkEid: String,
        user: User,
        userListener: UserRepository.UserListener,
        errorListener: UserRepository.ErrorListener
    ) {
        userRepository.updateUserInfo(
            networkEid,
            user,
            { updatedUser -> userListener.onSuccess(updatedUser) },
            { error -> errorListener.onFailure(error) }
        )
    }
}
