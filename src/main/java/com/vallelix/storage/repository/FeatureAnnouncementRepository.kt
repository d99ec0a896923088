/*
 * Keeps feature announcements in memory: one subject holds the most recent set, and one map from
 * network id to announcement list is mutated in place and re-emitted on every write. Observers
 * switch to the IO scheduler, and the most-recent and list streams drop consecutive equal values.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.FeatureAnnouncement
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class FeatureAnnouncementRepository @Inject constructor(
    @IoScheduler private val scheduler: Scheduler
) {
    /**
     * Starts with no value, so subscribers get nothing until the first save; a null list is stored
     * as None rather than skipped.
     */
    private val mostRecentAnnouncementStorage: BehaviorSubject<Optional<Set<FeatureAnnouncement>>> = BehaviorSubject.create()

    fun observeMostRecentAnnouncement(): Observable<Optional<Set<FeatureAnnouncement>>> {
        return mostRecentAnnouncementStorage.observeOn(scheduler)
            .distinctUntilChanged()
    }

    fun saveMostRecentAnnouncement(announcements: List<FeatureAnnouncement>?) {
        mostRecentAnnouncementStorage.onNext(announcements?.toSet().toOptional())
    }

    // key is networkEid
    private val announcementsStorage: BehaviorSubject<ConcurrentHashMap<String, List<FeatureAnnouncement>>> =
        BehaviorSubject.createDefault(
            ConcurrentHashMap()
        )

    fun observeAnnouncements(networkEid: String): Observable<List<FeatureAnnouncement>> = this.announcementsStorage
        .observeOn(scheduler)
        .map {
            it[networkEid] ?: emptyList()
        }
        .distinctUntilChanged()

    fun saveAnnouncements(networkEid: String, announcements: List<FeatureAnnouncement>) {
        announcementsStorage.value!!
            .also { it[networkEid] = announcements }
            .also { announcementsStorage.onNext(it) }
    }

    /**
     * Appends after existing entries without removing duplicates; e.g. [a] plus [a, b] gives [a,
     * a, b].
     */
    fun addAnnouncements(networkEid: String, announcements: List<FeatureAnnouncement>) {
        announcementsStorage.value!!
            .also { it[networkEid] = (it[networkEid] ?: emptyList()) + announcements }
            .also { announcementsStorage.onNext(it) }
    }

    /**
     * Emits the first announcement in that network with the matching eid and stays silent while
     * none exists; with no distinct step it re-emits after every map write.
     */
    fun observeByEid(networkEid: String, featureEid: String): Observable<FeatureAnnouncement> {
        return announcementsStorage.observeOn(scheduler)
            .map { announcementsMap ->
                announcementsMap[networkEid]?.firstOrNull { it.eid == featureEid }.toOptional()
            }
            .filterSome()
    }
}
