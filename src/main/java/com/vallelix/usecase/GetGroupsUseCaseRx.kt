/*
 * Loads one page of non-search groups from a callback-based API and caches the converted groups by
 * collection type and parent. It reports whether more pages exist, together with optional
 * membership counters. loadGroups turns the callback request into a Single through
 * requestToSingle. execute then stores the page and maps it to GroupMetaModel. The three search
 * collection types are rejected before any request is made.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Group
import com.vallelix.model.GroupsCollectionResponse
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.model.domain.toModel
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.util.tryOnSuccess
import io.reactivex.Scheduler
import io.reactivex.Single

class GetGroupsUseCaseRx(
    private val api: GroupRepository,
    private val groupRepository: com.vallelix.storage.repository.GroupRepository,
    @param:IoScheduler private val scheduler: Scheduler
) {

    /**
     * The exception is thrown directly when execute is called, not delivered through the returned
     * Single.
     */
    @Throws(IllegalAccessException::class)
    fun execute(
        networkEid: String,
        groupsType: GroupsCollectionType,
        parentEid: String? = null,
        isAdmin: Boolean = false,
        offset: Int = 0,
        count: Int = 20
    ): Single<GroupMetaModel> {
        if (groupsType == GroupsCollectionType.SEARCH
            || groupsType == GroupsCollectionType.MY_BASIC_GROUPS_SEARCH
            || groupsType == GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH
        ) {
            throw IllegalAccessException("For search use ${SearchGroupsUseCase::class.java.canonicalName}")
        }

        // The request runs on whichever thread subscribes. observeOn only moves the delivery of
        // the final result onto the scheduler.
        return loadGroups(networkEid, groupsType, parentEid, isAdmin, count, offset)
            .doOnSuccess { (groups, _) ->
                if (offset == 0) {
                    // Offset 0 replaces the cached list for this type and parent, and later
                    // offsets append to it, so pages must arrive in order.
                    groupRepository.saveGroups(groupsType, parentEid, groups.map { it.toModel() })
                } else {
                    groupRepository.addGroups(groupsType, parentEid, groups.map { it.toModel() })
                }
            }
            .map { (groups, meta) ->
                val hasMore = groups.size == count
                // hasMore requires an exact full page: with count 20, 20 groups gives true and 19
                // gives false. Only the two meta counters are carried into the result, and they
                // are null when meta is absent.
                val resultMeta = meta?.let { GroupMetaModel.Meta(it.totalMemberships, it.numDisabledNotifications) }
                GroupMetaModel(hasMore, resultMeta)
            }
            .observeOn(scheduler)
    }

    private fun loadGroups(
        networkEid: String,
        groupsType: GroupsCollectionType,
        parentEid: String?,
        isAdmin: Boolean,
        count: Int,
        offset: Int
    ) =
        requestToSingle { listener, errorListener ->
            val scope = getScope(isAdmin, groupsType)
            api.getGroups(
                networkEid,
                groupsType,
                parentEid,
                scope,
                count,
                offset,
                listener,
                errorListener
            )
        }

    /**
     * Only an admin viewing MY_LOCAL_DEPARTMENTS gets "relevant_groups"; every other combination
     * uses "my_groups".
     */
    private fun getScope(isAdmin: Boolean, type: GroupsCollectionType) =
        if (isAdmin && type == GroupsCollectionType.MY_LOCAL_DEPARTMENTS) {
            "relevant_groups"
        } else {
            "my_groups"
        }

    private fun requestToSingle(
        request: (
            listener: GroupRepository.GroupCollectionListener,
            errorListener: GroupRepository.ErrorListener
        ) -> Unit
    ): Single<Pair<List<Group>, GroupsCollectionResponse.Meta?>> {
        // Adapts the listener pair to a Single. The success listener emits the list paired with
        // meta, and the error listener emits the error.
        return Single.create<Pair<List<Group>, GroupsCollectionResponse.Meta?>> { emitter ->
            request(
                object : GroupRepository.GroupCollectionListener {
                    override fun onSuccess(result: List<Group>?, meta: GroupsCollectionResponse.Meta?) {
                        @Suppress("UNCHECKED_CAST")
                        emitter.tryOnSuccess((result to meta) as Pair<List<Group>, GroupsCollectionResponse.Meta?>)
                    }
                },
                GroupRepository.ErrorListener {
                    // tryOnError does not deliver the error if the subscriber has already
                    // disposed.
                    emitter.tryOnError(it)
                }
            )
        }
    }

}
