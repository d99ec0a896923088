/*
 * Keeps poll drafts in memory, keyed by poll eid, in one map held by a BehaviorSubject. Saving
 * writes into that map and re-emits it, and observe picks out one poll's draft from each emission.
 * Observers of every poll wake on any save.
 */
package com.vallelix.storage.repository.poll

import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ConcurrentHashMap

class ComposePollRepository(@IoScheduler private val scheduler: Scheduler) {

    private val storage: BehaviorSubject<ConcurrentHashMap<String, ComposePollModel>> = BehaviorSubject.createDefault(ConcurrentHashMap())

    /**
     * A poll without a saved draft emits nothing until a draft for it is saved.
     */
    fun observe(pollEid: String): Observable<ComposePollModel> =
        storage.observeOn(scheduler).map { it[pollEid].toOptional() }.filterSome()

    fun save(pollEid: String, poll: ComposePollModel) {
        val answersMap = storage.value ?: throw IllegalStateException("No value inside pollMap cache subject!")
        answersMap[pollEid] = poll
        storage.onNext(answersMap)
    }

    /**
     * A poll with no draft gets a fresh blank ComposePollModel. It is not stored, so observe still
     * emits nothing until save is called.
     */
    operator fun get(pollEid: String): ComposePollModel {
        val answersMap = storage.value ?: throw IllegalStateException("No value inside pollMap cache subject!")
        return answersMap[pollEid] ?: ComposePollModel(pollEid)
    }
}
