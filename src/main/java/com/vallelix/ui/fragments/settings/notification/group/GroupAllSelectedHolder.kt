/*
 * Keeps one selection-state entry per GroupsCollectionType in a BehaviorSubject and republishes
 * the whole map on the IO scheduler, with each entry converted by MetaWrapper::toResult. Callers
 * change one entry through changeAllSelected by passing a transform. If the transform returns
 * null, nothing is stored or emitted. Because the source is a BehaviorSubject, each new subscriber
 * first receives the latest map.
 */
package com.vallelix.ui.fragments.settings.notification.group

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.GroupsCollectionType
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class GroupAllSelectedHolder(
    @IoScheduler private val ioScheduler: Scheduler
) {
    val allSelectedObservable: Observable<Map<GroupsCollectionType, AllSelectedResult>>

    /**
     * The subject starts with an empty map, so its value is never null; the !! in
     * changeAllSelected depends on this.
     */
    private val allSelectedSubject: BehaviorSubject<MutableMap<GroupsCollectionType, MetaWrapper>> =
        BehaviorSubject.createDefault(mutableMapOf())

    init {
        // observeOn moves both the per-entry conversion and delivery onto ioScheduler, and the
        // conversion runs again for every emission to every subscriber.
        allSelectedObservable = allSelectedSubject.observeOn(ioScheduler)
            .map { metaWrapperMap -> metaWrapperMap.mapValues { it.value.let(MetaWrapper::toResult) } }
    }

    fun changeAllSelected(type: GroupsCollectionType, metaWrapperGetter: MetaWrapper.() -> MetaWrapper?) {
        // Search types share the selection state of their structured counterparts
        val newType = when (type) {
            GroupsCollectionType.MY_BASIC_GROUPS_SEARCH -> GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
            GroupsCollectionType.MY_DEPARTMENTS_SEARCH -> GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED
            GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH -> GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED
            else -> type
        }
        val oldMetaWrapperMap = allSelectedSubject.value!!
        val metaWrapper = oldMetaWrapperMap[newType]
        // A type with no entry yet starts from a default MetaWrapper(), so the first change for a
        // type still has a receiver to transform.
        val newMetaWrapperOrNull = (metaWrapper ?: MetaWrapper()).metaWrapperGetter()
        newMetaWrapperOrNull?.let {
            val newMetaWrapperMap = oldMetaWrapperMap.toMutableMap()
            newMetaWrapperMap[newType] = it
            // A new map instance is emitted, so previously emitted maps are never changed.
            allSelectedSubject.onNext(newMetaWrapperMap)
        }
    }
}
