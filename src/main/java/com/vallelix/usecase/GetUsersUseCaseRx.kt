/*
 * Fetches users through the inherited getUsersFromApi and maps each user in the response to a
 * UserModel with toModel, keeping the response's order; failures from that Single pass through
 * unchanged.
 */
package com.vallelix.usecase

import com.vallelix.api.ChatService
import com.vallelix.api.UserService
import com.vallelix.model.domain.UserModel
import com.vallelix.model.domain.toModel
import io.reactivex.Single

class GetUsersUseCaseRx(
    usersApi: UserService,
    chatsApi: ChatService
) : BaseUsersUseCaseRx(usersApi, chatsApi) {

    fun execute(params: BaseUsersUseCaseRx.Params): Single<List<UserModel>> {
        return getUsersFromApi(params)
                .map { response -> response.users.map { it.toModel() } }
    }

}
