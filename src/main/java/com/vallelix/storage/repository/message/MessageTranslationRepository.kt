/*
 * Holds message translations in memory in one ConcurrentHashMap wrapped by a BehaviorSubject. save
 * and remove change that same map in place and emit it again. Observers map each emission on the
 * IO scheduler to one translation or to a filtered map.
 */
package com.vallelix.storage.repository.message

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.TranslationModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class MessageTranslationRepository(
    @IoScheduler private val scheduler: Scheduler
) {

    /**
     * Seeded with a default, so storage.value is never null in save and remove.
     */
    private val storage = BehaviorSubject.createDefault(ConcurrentHashMap<String, TranslationModel>())

    fun observeByEid(messageEid: String): Observable<Optional<TranslationModel>> =
        storage
            .observeOn(scheduler)
            .map { map ->
                map.values.firstOrNull { it.messageEid == messageEid }.toOptional()
            }.distinctUntilChanged()

    fun observeByParentEid(parentEid: String): Observable<Map<String, TranslationModel>> {
        return storage.observeOn(scheduler).map { map ->
            map.filterValues { it.parentEid == parentEid }
        }.distinctUntilChanged()
    }

    fun save(messageEid: String, translationModel: TranslationModel) {
        val map = storage.value!!

        map[messageEid] = translationModel

        storage.onNext(map)
    }

    fun remove(messageEid: String) {
        val map = storage.value!!

        map.remove(messageEid)

        storage.onNext(map)
    }
}
