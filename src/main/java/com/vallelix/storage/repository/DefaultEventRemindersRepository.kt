/*
 * Holds event reminders per network in memory: each write mutates the one shared map and re-emits
 * it, so every observer re-reads its own network's list on the IO scheduler.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.EventReminder
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class DefaultEventRemindersRepository @Inject constructor(
    @IoScheduler private val scheduler: Scheduler
) {

    private val storage = BehaviorSubject.createDefault(
        ConcurrentHashMap<String, List<EventReminder>>()
    )

    fun observe(networkEid: String) = storage
        .map { it[networkEid] ?: emptyList() }
        .observeOn(scheduler)

    fun save(networkEid: String, reminders: List<EventReminder>) {
        storage.value!!
            .also { it[networkEid] = reminders }
            .also { storage.onNext(it) }
    }

    override fun toString(): String = super.toString()

    /**
     * Keeps only the minute offsets already stored: each stored reminder is enabled if reminders
     * has one with the same minutesBefore, else disabled; e.g. stored 10 and 30, given 10, gives
     * 10 on and 30 off, and offsets found only in reminders are dropped.
     */
    fun update(networkEid: String, reminders: List<EventReminder>) {
        storage.value!!
            .also { stored ->
                stored[networkEid] = (stored[networkEid] ?: emptyList())
                    .map { current ->
                        reminders
                            .firstOrNull { it.minutesBefore == current.minutesBefore }
                            ?.let { next -> EventReminder(next.minutesBefore, true) }
                            ?: current.copy(enabled = false)
                    }
            }
            .also { storage.onNext(it) }
    }
}
