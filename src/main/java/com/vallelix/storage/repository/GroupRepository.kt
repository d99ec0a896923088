/*
 * Caches groups in memory and exposes them as RxJava streams: each group is stored once by eid,
 * while each collection, keyed by type and optional parent eid, holds an ordered eid list. Writes
 * change the maps and re-emit the same collections map, so observeGroups rebuilds its list from
 * current state and distinctUntilChanged drops repeats. observeGroup reruns a lookup on each
 * Groups trigger and falls back to the cached group when that lookup yields None.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.storage.IDBHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class GroupRepository(
    internal val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoScheduler private val scheduler: Scheduler
) {
    /**
     * Created with an empty map, so value is non-null from the start.
     */
    private val groupsCollections = BehaviorSubject.createDefault(ConcurrentHashMap<Pair<GroupsCollectionType, String?>, List<String>>())
    private val groupsByEid = ConcurrentHashMap<String, GroupModel>()

    fun observeGroup(eid: String): Observable<Optional<GroupModel>> {
        return dbUpdateTrigger.observe(DBUpdateTriggerIndex.Groups)
            .observeOn(scheduler)
            .switchMap {
                // switchMap keeps only the lookup for the latest trigger emission.
                Observable.fromCallable(ObserveGroupCallable(this, eid))
            }
            .map { groupOptional ->
                when (groupOptional) {
                    // A None lookup is replaced by the cached group, or stays None if nothing was
                    // cached for this eid.
                    None -> groupsByEid[eid].toOptional()
                    is Some -> groupOptional
                }
            }
            .distinctUntilChanged()
    }

    fun observeGroups(type: GroupsCollectionType, parentEid: String? = null): Observable<List<GroupModel>> {
        return groupsCollections
            .observeOn(scheduler)
            .map { getGroups(it, type, parentEid) }
            .distinctUntilChanged()
    }

    fun saveGroups(type: GroupsCollectionType, filterEid: String?, groups: List<GroupModel>) {
        val collections = groupsCollections.value!!
        collections[Pair(type, filterEid)] = groups.map { it.eid }
        groups.forEach {
            groupsByEid[it.eid] = it
        }
        groupsCollections.onNext(collections)
    }

    fun addGroups(type: GroupsCollectionType, filterEid: String?, groups: List<GroupModel>) {
        synchronized(this) {
            val collections = groupsCollections.value!!
            // Goes through getGroups, so eids without a stored group are dropped, and nothing is
            // deduplicated: existing [a] plus added [a, b] gives [a, a, b].
            val newCollection = getGroups(collections, type, filterEid) + groups

            collections[Pair(type, filterEid)] = newCollection.map { it.eid }
            groups.forEach {
                groupsByEid[it.eid] = it
            }
            groupsCollections.onNext(collections)
        }
    }

    fun updateGroup(group: GroupModel) {
        groupsByEid[group.eid] = group
        val collections = groupsCollections.value!!
        // Re-emits the unchanged map so collection streams re-read groupsByEid and pick up the new
        // group.
        groupsCollections.onNext(collections)
    }

    /**
     * Sets the notification flag of every stored group listed for the given collection type, under
     * any parent, and re-emits so observers see the change.
     */
    fun updateAllNotifications(isEnable: Boolean, type: GroupsCollectionType) {
        val collections = groupsCollections.value!!
        // Groups whose endUserMetadata is null keep it null.
        collections.filterKeys { it.first == type }.values.flatten().forEach { eid ->
            groupsByEid[eid]?.let { group ->
                groupsByEid[eid] = group.copy(
                    endUserMetadata = group.endUserMetadata?.copy(isNotificationsEnabled = isEnable)
                )
            }
        }
        groupsCollections.onNext(collections)
    }

    private fun getGroups(collectionsMap: ConcurrentHashMap<Pair<GroupsCollectionType, String?>, List<String>>,
                          type: GroupsCollectionType,
                          filterEid: String?): List<GroupModel> {
        return collectionsMap[Pair(type, filterEid)]?.let { collection ->
            val result = arrayListOf<GroupModel>()
            // Keeps collection order and skips unknown eids: ids [a, b] with only a stored yield
            // [groupA].
            collection.forEach { eid ->
                groupsByEid[eid]?.let { group ->
                    result += group
                }
            }
            result
        } ?: emptyList()
    }
}
