/*
 * Holds poll answers in memory, keyed by poll eid, in one map held by a BehaviorSubject. Saving
 * writes into that map and re-emits it, and each observer reads its own poll's list from it. A
 * poll with no saved answers reads as an empty list.
 */
package com.vallelix.storage.repository.poll

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.AnswerModel

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ConcurrentHashMap

class AnswersRepository(@IoScheduler private val scheduler: Scheduler) {

    private val storage: BehaviorSubject<ConcurrentHashMap<String, List<AnswerModel>>> = BehaviorSubject.createDefault(ConcurrentHashMap())

    /**
     * Any save re-emits the whole map, so subscribers to other polls get their unchanged list
     * again.
     */
    fun observe(pollEid: String): Observable<List<AnswerModel>> = storage.observeOn(scheduler).map { it[pollEid] ?: emptyList() }

    fun save(pollEid: String, answers: List<AnswerModel>) {
        // The same map instance is changed in place and pushed again, not copied.
        val answersMap = storage.value ?: throw IllegalStateException("No value inside answersMap cache subject!")
        answersMap[pollEid] = answers
        storage.onNext(answersMap)
    }

    operator fun get(pollEid: String): List<AnswerModel> {
        val answersMap = storage.value ?: throw IllegalStateException("No value inside answersMap cache subject!")
        return answersMap[pollEid] ?: emptyList()
    }
}
