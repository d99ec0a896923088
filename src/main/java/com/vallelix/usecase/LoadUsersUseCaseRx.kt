/*
 * Loads one page of users for a collection through the base class's API call. It caches each
 * user's presence and do-not-disturb state, then stores the mapped user models. The Single emits
 * true when the page came back full, which tells callers another page may exist.
 */
package com.vallelix.usecase

import com.vallelix.api.ChatService
import com.vallelix.api.UserService
import com.vallelix.model.domain.toModel
import com.vallelix.service.Status
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import io.reactivex.Single

class LoadUsersUseCaseRx(
    userApi: UserService,
    chatApi: ChatService,
    private val userRepository: UserRepository,
    private val presenceDndRepository: PresenceDndRepository,
) : BaseUsersUseCaseRx(userApi, chatApi) {
    fun execute(params: BaseUsersUseCaseRx.Params): Single<Boolean> =
        getUsersFromApi(params)
            .doOnSuccess { usersResponse ->
                for (user in usersResponse.users) {
                    // Users without dnd or presence data are skipped for that value only; the rest
                    // of the loop still runs.
                    user.dnd?.let { dnd ->
                        presenceDndRepository.saveUserDnd(user.eid, dnd.dndEnabled)
                    }

                    // A status string with no matching case still gets saved, as Status.Unknown.
                    user.presenceStatus?.let { status ->
                        status.toStatus()?.let { presenceDndRepository.saveUserPresence(user.eid, it) }
                    }
                }
            }
            .map { usersResponse ->
                usersResponse.users.map { it.toModel() }
            }
            .doOnSuccess { users ->
                if (params.offset == 0) {
                    // Offset zero starts the collection afresh via saveUsersCollection; any later
                    // offset appends the page.
                    userRepository.saveUsersCollection(params.collectionEid, users)
                } else {
                    userRepository.addUsersToCollection(params.collectionEid, users)
                }
            }
            .map { it.size == params.pageSize }

    /**
     * Maps raw presence strings to Status values; idle and offline are built with a null argument.
     */
    private fun String.toStatus() =
        when (this) {
            "online" -> Status.Online
            "idle" -> Status.Idle(null)
            "offline" -> Status.Offline(null)
            else -> Status.Unknown
        }
}
