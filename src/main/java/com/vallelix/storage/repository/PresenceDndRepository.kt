/*
 * Holds user presence and do-not-disturb flags in memory and exposes them per user as streams.
 * Every save writes its map and then fires one shared trigger, so all observers re-read their own
 * user's value and distinctUntilChanged drops those that did not change.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoScheduler
import com.vallelix.service.Status
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class PresenceDndRepository(@IoScheduler private val scheduler: Scheduler) {
    /**
     * Seeded with Unit so a new subscriber gets the current value at once.
     */
    private val userUpdatedTrigger = BehaviorSubject.createDefault(Unit)

    private val presenceMap = ConcurrentHashMap<String, Status>()
    private val dndMap = ConcurrentHashMap<String, Boolean>()

    fun observePresenceByUserEid(eid: String): Observable<Status> =
        userUpdatedTrigger
            .observeOn(scheduler)
            .map {
                // Users with no saved status read as Offline(null).
                presenceMap[eid] ?: Status.Offline(null)
            }
            .distinctUntilChanged()

    fun observeDndByUserEid(eid: String): Observable<Boolean> =
        userUpdatedTrigger
            .observeOn(scheduler)
            .map {
                dndMap[eid] ?: false
            }
            .distinctUntilChanged()

    fun observePresenceDndByUserEid(eid: String): Observable<Pair<Status, Boolean>> =
        userUpdatedTrigger
            .observeOn(scheduler)
            .map {
                // Example: a user for whom only saveUserDnd(eid, true) was called emits
                // Pair(Offline(null), true).
                val presence = presenceMap[eid] ?: Status.Offline(null)
                val dnd = dndMap[eid] ?: false
                Pair(presence, dnd)
            }
            .distinctUntilChanged()

    fun saveUserPresence(userEid: String, status: Status) {
        presenceMap[userEid] = status
        userUpdatedTrigger.onNext(Unit)
    }

    fun saveUserDnd(userEid: String, dnd: Boolean) {
        dndMap[userEid] = dnd
        userUpdatedTrigger.onNext(Unit)
    }
}
