/*
 * Subclasses build a Params and call getUsersFromApi. Because the when covers the sealed class
 * exhaustively, a new Params kind will not compile until it has a branch. Network and Group send
 * an empty search when there is none, MultipleUsers fetches every eid in one unpaged request, and
 * ChatParticipants has no search and a fixed page size.
 */
package com.vallelix.usecase

import com.vallelix.api.ChatService
import com.vallelix.api.UserService
import com.vallelix.model.UsersCollectionResponse

import io.reactivex.Single

/**
 * The one request behind every paged user list: which endpoint is asked depends on the kind of
 * [Params].
 */
abstract class BaseUsersUseCaseRx(
    private val usersApi: UserService,
    private val chatsApi: ChatService
) {

    /**
     * A null search is sent as "", the same as no search.
     */
    protected fun getUsersFromApi(params: Params): Single<UsersCollectionResponse> = when (params) {
        is Params.Network -> usersApi.getUsers(
            params.networkEid,
            "",
            NETWORK_SCOPE,
            "",
            params.search.orEmpty(),
            params.offset,
            params.pageSize
        )
        is Params.Group -> usersApi.getGroupMembers(
            params.networkEid,
            params.groupEid,
            params.search.orEmpty(),
            params.offset,
            params.pageSize
        )
        is Params.MultipleUsers -> usersApi.getMultipleUsers(params.networkEid, params.eids.joinToString(","))
        is Params.ChatParticipants -> chatsApi.getParticipants(
            params.networkEid,
            params.chatEid,
            params.offset,
            params.pageSize
        )
    }

    /**
     * One page of one user list. collectionEid names the list as stored locally: pages of the same
     * list share it whatever their offset.
     */
    sealed class Params {
        abstract val networkEid: String
        abstract val offset: Int
        abstract val pageSize: Int
        abstract val collectionEid: String

        /**
         * The network's users whose name matches search; all of them without a search.
         */
        data class Network(
            override val networkEid: String,
            val search: String? = null,
            override val offset: Int = 0,
            val count: Int = DEFAULT_PAGE_SIZE
        ) : Params() {
            override val pageSize: Int get() = count
            /**
             * Example: network "n1" with no search gives "network:n1:". A null search and "" share
             * a key; offset and count are left out so that pages share it.
             */
            override val collectionEid: String get() = "network:$networkEid:${search.orEmpty()}"
        }

        data class Group(
            override val networkEid: String,
            val groupEid: String,
            val search: String? = null,
            override val offset: Int = 0,
            val count: Int = DEFAULT_PAGE_SIZE
        ) : Params() {
            override val pageSize: Int get() = count
            /**
             * The network is not part of the key; only the group and search are.
             */
            override val collectionEid: String get() = "group:$groupEid:${search.orEmpty()}"
        }

        /**
         * The users with these eids, in one page.
         */
        data class MultipleUsers(
            override val networkEid: String,
            val eids: List<String>
        ) : Params() {
            override val offset: Int get() = 0
            /**
             * The page size equals the number of requested eids, so the list is always one page.
             */
            override val pageSize: Int get() = eids.size
            /**
             * Order matters: ["a","b"] and ["b","a"] give different keys.
             */
            override val collectionEid: String get() = "users:${eids.joinToString(",")}"
        }

        data class ChatParticipants(
            override val networkEid: String,
            val chatEid: String,
            override val offset: Int = 0
        ) : Params() {
            /**
             * Always 20; unlike the other kinds, it has no count parameter.
             */
            override val pageSize: Int get() = DEFAULT_PAGE_SIZE
            override val collectionEid: String get() = "chat:$chatEid"
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20

        private const val NETWORK_SCOPE = "network"
    }
}
