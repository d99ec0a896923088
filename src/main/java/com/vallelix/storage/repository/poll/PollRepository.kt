/*
 * Loads polls from the database as legacy messages converted to PollModel, and reloads one
 * whenever its message's update trigger fires.
 */
package com.vallelix.storage.repository.poll

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.PollModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler

class PollRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoScheduler private val scheduler: Scheduler
) {
    /**
     * Each trigger runs get. An absent message emits nothing, and unchanged reloads are
     * suppressed.
     */
    fun observe(pollEid: String): Observable<PollModel> =
        dbUpdateTrigger.observe(DBUpdateTriggerIndex.Message(pollEid))
            .observeOn(scheduler)
            .flatMap { get(pollEid).toObservable() }
            .distinctUntilChanged()

    /**
     * The query runs only on subscription. A null result completes the Maybe empty instead of
     * emitting.
     */
    operator fun get(pollEid: String): Maybe<PollModel> = Maybe.fromCallable {
        dbHandler.getMessage(pollEid)?.let { PollModel.fromLegacyMessage(it) }
    }
}
