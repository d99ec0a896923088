/*
 * Runs one paged group search and stores the results in the group cache under the requested search
 * type. An empty query is served by the legacy repository's structured listing. Any other query
 * goes to the API search endpoint, with type and scope filters added for the "my" search types.
 * Both sources return a Single of groups. Execute writes them to groupRepository, replacing the
 * list on the first page and appending on later pages. It then reduces the outcome to a flag that
 * tells whether a full page came back.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Group
import com.vallelix.model.GroupsCollectionResponse
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.model.domain.toModel
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.util.tryOnSuccess

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchGroupsUseCase(
    private val api: VallelixService,
    private val legacyRepository: GroupRepository,
    private val groupRepository: com.vallelix.storage.repository.GroupRepository,
    @IoScheduler private val scheduler: Scheduler
) {

    @Throws(IllegalAccessException::class)
    fun execute(
        networkEid: String,
        query: String,
        offset: Int = 0,
        count: Int = 20,
        groupsType: GroupsCollectionType
    ): Single<GroupMetaModel> {
        // Only the four search types are accepted. Any other type fails at once, before a Single
        // is built, so callers must catch the exception themselves rather than get an error from
        // the Single.
        if (
            groupsType != GroupsCollectionType.MY_BASIC_GROUPS_SEARCH &&
                groupsType != GroupsCollectionType.SEARCH &&
                groupsType != GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH &&
                groupsType != GroupsCollectionType.MY_DEPARTMENTS_SEARCH
        ) {
            throw IllegalAccessException("For getting groups use ${GetGroupsUseCaseRx::class.java.canonicalName}")
        }

        // This type is used only for the empty-query listing. SEARCH falls to
        // NON_ENTERPRISE_GROUPS, and each "my" search type maps to its structured counterpart.
        val structuredType = when (groupsType) {
            GroupsCollectionType.MY_BASIC_GROUPS_SEARCH -> GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
            GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH -> GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED
            GroupsCollectionType.MY_DEPARTMENTS_SEARCH -> GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED
            else -> GroupsCollectionType.NON_ENTERPRISE_GROUPS
        }

        return (
            if (query.isEmpty()) {
                loadAllGroups(networkEid, offset, count, structuredType)
            } else {
                loadSearch(networkEid, query, count, offset, groupsType)
            }
            )
            .doOnSuccess {
                // An offset of 0 starts a new result set and overwrites the cached list, while any
                // later page is appended. For example, offset 20 adds the second page after the
                // first 20 groups.
                if (offset == 0) {
                    groupRepository.saveGroups(groupsType, null, it.map { group -> group.toModel() })
                } else {
                    groupRepository.addGroups(groupsType, null, it.map { group -> group.toModel() })
                }
            }
            .map { GroupMetaModel(it.size == count) }
            .observeOn(scheduler)
    }

    private fun loadSearch(
        networkEid: String,
        query: String,
        count: Int,
        offset: Int,
        groupsType: GroupsCollectionType
    ): Single<List<Group>> {
        return Single.create { emitter: SingleEmitter<List<Group>> ->
            if (groupsType == GroupsCollectionType.SEARCH) {
                api.searchGroups(networkEid, query, count, offset).enqueue(getCallback(emitter))
            } else {
                api.searchGroups(networkEid, query, count, offset, getTypeAndScope(groupsType))
                    .enqueue(getCallback(emitter))
            }
        }
    }

    /**
     * Only the three "my" search types reach this method, because execute has already rejected
     * every other type and loadSearch never passes SEARCH here. The else branch therefore covers
     * types that execute lets through only if its check is changed.
     */
    private fun getTypeAndScope(type: GroupsCollectionType): HashMap<String, String> {
        return when (type) {
            GroupsCollectionType.MY_BASIC_GROUPS_SEARCH -> hashMapOf(
                "type" to "basic",
                "scope" to "my_groups"
            )
            GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH -> hashMapOf(
                "type" to "business_unit,local_department",
                "scope" to "my_groups"
            )
            GroupsCollectionType.MY_DEPARTMENTS_SEARCH -> hashMapOf(
                "type" to "department",
                "scope" to "my_groups"
            )
            else -> throw IllegalArgumentException("Wrong group type $type")
        }
    }

    private fun loadAllGroups(
        networkEid: String,
        offset: Int,
        count: Int,
        groupsType: GroupsCollectionType
    ): Single<List<Group>> {
        // Lists the structured groups with scope "my_groups". The meta object passed to the
        // listener is ignored, so only the group list is emitted.
        return Single.create { emitter: SingleEmitter<List<Group>> ->
            legacyRepository.getGroups(networkEid, groupsType, null, "my_groups", count, offset,
                object : GroupRepository.GroupCollectionListener {
                    override fun onSuccess(groups: List<Group>, meta: GroupsCollectionResponse.Meta) {
                        tryOnSuccess(emitter, groups)
                    }
                },
                object : GroupRepository.ErrorListener {
                    override fun onError(t: Throwable) {
                        emitter.tryOnError(t)
                    }
                })
        }.observeOn(scheduler)
    }

    private fun getCallback(emitter: SingleEmitter<List<Group>>): Callback<GroupsCollectionResponse> {
        return object : Callback<GroupsCollectionResponse> {
            override fun onResponse(call: Call<GroupsCollectionResponse>, response: Response<GroupsCollectionResponse>) {
                // A response with no body, or a body without embedded groups, is emitted as an
                // empty list rather than as an error.
                tryOnSuccess(emitter, response.body()?.embedded?.groups.orEmpty())
            }

            override fun onFailure(call: Call<GroupsCollectionResponse>, t: Throwable) {
                emitter.tryOnError(t)
            }
        }
    }
}
