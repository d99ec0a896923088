/*
 * Wraps the synchronous active-user lookup in a Single, converting the found user to its domain
 * model.
 */
package com.vallelix.usecase

import com.vallelix.model.domain.UserModel
import com.vallelix.model.domain.toModel
import com.vallelix.util.tryOnSuccess

import io.reactivex.Single

class GetActiveUserUseCaseRx(
    private val getUserUseCase: GetUserUseCase
) {
    fun execute(): Single<UserModel> {
        return Single.create { emitter ->
            val user = getUserUseCase.getActiveUser()
            if (user != null) {
                emitter.tryOnSuccess(user.toModel())
            } else {
                // No active user ends the Single with an error instead of a value.
                emitter.tryOnError(Throwable("no active user founded in userRepository"))
            }
        }
    }
}
