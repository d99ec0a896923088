/*
 * Turns trigger calls into change signals: trigger pushes an index into a shared subject, and
 * observe emits once on subscribe, then for each matching index, at most once per 100 ms.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.TimerScheduler
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DBUpdateTrigger @Inject constructor(@TimerScheduler private val scheduler: Scheduler) {
    private val updateTrigger = PublishSubject.create<DBUpdateTriggerIndex>()
    fun observe(triggerIndex: DBUpdateTriggerIndex): Observable<Unit> {
        return with(triggerIndex) {
            updateTrigger
                .startWith(this)
                .filter { index -> this is DBUpdateTriggerIndex.Global || index == this }
                .map {}
                .throttleLatest(100, TimeUnit.MILLISECONDS, scheduler)
        }
    }

    fun trigger(triggerIndex: DBUpdateTriggerIndex) = updateTrigger.onNext(triggerIndex)
}
