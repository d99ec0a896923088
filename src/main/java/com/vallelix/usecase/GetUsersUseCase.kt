/*
 * Fetches a page of users by routing a request to one of several UserRepository queries, chosen by
 * a collection type, and reports the outcome to a single caller-supplied Listener. The public
 * getUsers first checks that the type has the ids it needs, then dispatches to a private helper
 * for that query. Each helper passes the repository two callbacks, one for success and one for
 * failure, and forwards both to the caller's Listener unchanged. The class keeps no state of its
 * own beyond the repository it wraps.
 */
package com.vallelix.usecase

import com.vallelix.model.Message
import com.vallelix.model.User
import com.vallelix.storage.repository.user.UserRepository
import java.util.Locale

class GetUsersUseCase(
    private val userRepository: UserRepository
) {

    /**
     * The single callback a getUsers request reports through; onSuccess receives the repository's
     * list and count exactly as the repository delivered them.
     */
    interface Listener {
        fun onSuccess(users: List<User>, count: Int)
        fun onError(error: Throwable)
    }

    /**
     * Selects which repository query getUsers runs. BUSINESS_UNIT, GROUP_NON_MEMBERS and USERS all
     * lead to the same repository getUsers call. NEWS_READERS and NEWS_NON_READERS share
     * getReaders and differ only in the read type they pass.
     */
    enum class UsersCollectionType {
        GROUP_MEMBERS, GROUP_NON_MEMBERS, LIKERS, NEWS_READERS, NEWS_NON_READERS, USERS, AUDIENCE,
        NETWORK, BUSINESS_UNIT
    }

    /**
     * Reads straight from the repository with no listener, so a null result is passed on as is.
     */
    fun getCurrentUser(): User? = userRepository.getCurrentUser()

    /**
     * Parameters that a given type does not use are ignored; for example, status matters only for
     * AUDIENCE. The checks below run before any repository call and throw synchronously to the
     * caller rather than reporting through the listener.
     */
    fun getUsers(
        networkEid: String?, groupEid: String?, parentEid: String?, status: Message.RsvpStatus?, query: String?,
        type: UsersCollectionType?, offset: Int, limit: Int, listener: Listener
    ) {
        // LIKERS and AUDIENCE query users of a parent item, so a null parentEid is rejected. The
        // two NEWS types also pass parentEid, but nothing checks it for them.
        if(parentEid == null && (
            type == UsersCollectionType.LIKERS
                || type == UsersCollectionType.AUDIENCE
            )) {
            throw IllegalArgumentException("Trying to get likers/audience without a parentEid")
        }

        // GROUP_NON_MEMBERS is guarded here as well, even though it is routed to the plain
        // getUsers query together with groupEid. networkEid is not checked for any type.
        if(groupEid == null && (type == UsersCollectionType.GROUP_MEMBERS || type == UsersCollectionType.GROUP_NON_MEMBERS)) {
            throw IllegalArgumentException("Trying to get group members without a groupEid")
        }

        when(type) {
            UsersCollectionType.NETWORK -> getNetworkUsers(networkEid, query, offset, limit, listener)
            UsersCollectionType.GROUP_MEMBERS -> getGroupMembers(networkEid, groupEid, query, offset, limit, listener)
            UsersCollectionType.BUSINESS_UNIT,
            UsersCollectionType.GROUP_NON_MEMBERS,
            UsersCollectionType.USERS -> getUsers(networkEid, groupEid, query, offset, limit, listener)
            UsersCollectionType.LIKERS -> getLikers(networkEid, parentEid, offset, limit, listener)
            UsersCollectionType.NEWS_READERS -> getReaders(
                networkEid, parentEid, UserRepository.UsersReadType.HAVE_READ, offset, limit, listener
            )
            UsersCollectionType.NEWS_NON_READERS -> getReaders(
                networkEid, parentEid, UserRepository.UsersReadType.HAVE_NOT_READ, offset, limit, listener
            )
            UsersCollectionType.AUDIENCE -> getAudience(networkEid, parentEid, status, offset, limit, listener)
            // A null type makes no repository call and never invokes the listener, so a caller
            // waiting on it receives no callback at all.
            null -> Unit
        }
    }

    /**
     * Each helper below follows the same pattern: anonymous repository listeners relay success as
     * onSuccess(users, count) and failure as onError(error) to the caller's Listener.
     */
    private fun getNetworkUsers(
        networkEid: String?, query: String?, offset: Int, limit: Int, listener: Listener
    ) {
        userRepository.getNetworkUsers(networkEid, query, offset, limit,
            object : UserRepository.UserCollectionListener {
                override fun onSuccess(users: List<User>, count: Int) {
                    listener.onSuccess(users, count)
                }
            },
            object : UserRepository.ErrorListener {
                override fun onFailure(error: Throwable) {
                    listener.onError(error)
                }
            }
        )
    }

    private fun getGroupMembers(
        networkEid: String?, groupEid: String?, query: String?, offset: Int, limit: Int, listener: Listener
    ) {
        userRepository.getGroupMembers(networkEid, groupEid, query, offset, limit,
            object : UserRepository.UserCollectionListener {
                override fun onSuccess(users: List<User>, count: Int) {
                    listener.onSuccess(users, count)
                }
            },
            object : UserRepository.ErrorListener {
                override fun onFailure(error: Throwable) {
                    listener.onError(error)
                }
            }
        )
    }

    /**
     * This private overload has the same name as the public getUsers but a shorter parameter list;
     * the when branch resolves to this one.
     */
    private fun getUsers(
        networkEid: String?, groupEid: String?, query: String?, offset: Int, limit: Int, listener: Listener
    ) {
        userRepository.getUsers(networkEid, groupEid, query, offset, limit,
            object : UserRepository.UserCollectionListener {
                override fun onSuccess(users: List<User>, count: Int) {
                    listener.onSuccess(users, count)
                }
            },
            object : UserRepository.ErrorListener {
                override fun onFailure(error: Throwable) {
                    listener.onError(error)
                }
            }
        )
    }

    private fun getLikers(
        networkEid: String?, parentEid: String?, offset: Int, limit: Int, listener: Listener
    ) {
        userRepository.getLikers(networkEid, parentEid, offset, limit,
            object : UserRepository.UserCollectionListener {
                override fun onSuccess(users: List<User>, count: Int) {
                    listener.onSuccess(users, count)
                }
            },
            object : UserRepository.ErrorListener {
                override fun onFailure(error: Throwable) {
                    listener.onError(error)
                }
            }
        )
    }

    /**
     * The read type decides whether the repository returns users who have read the parent item or
     * users who have not.
     */
    private fun getReaders(
        networkEid: String?, parentEid: String?, type: UserRepository.UsersReadType,
        offset: Int, limit: Int, listener: Listener
    ) {
        userRepository.getReaders(networkEid, parentEid, type, offset, limit,
            object : UserRepository.UserCollectionListener {
                override fun onSuccess(users: List<User>, count: Int) {
                    listener.onSuccess(users, count)
                }
            },
            object : UserRepository.ErrorListener {
                override fun onFailure(error: Throwable) {
                    listener.onError(error)
                }
            }
        )
    }

    private fun getAudience(
        networkEid: String?, parentEid: String?, status: Message.RsvpStatus?, offset: Int, limit: Int, listener: Listener
    ) {
        // The status becomes its toString lowercased with Locale.US, so the filter does not depend
        // on the device locale; a toString of "ABC" becomes "abc". A null status gives a null
        // filter.
        val filter = status?.toString()?.toLowerCase(Locale.US)

        userRepository.getMessageAudience(networkEid, parentEid, filter, offset, limit,
            object : UserRepository.UserCollectionListener {
                override fun onSuccess(users: List<User>, count: Int) {
                    listener.onSuccess(users, count)
                }
            },
            object : UserRepository.ErrorListener {
                override fun onFailure(error: Throwable) {
                    listener.onError(error)
                }
            }
        )
    }

}
