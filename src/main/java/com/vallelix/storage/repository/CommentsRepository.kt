/*
 * Streams the comments of one parent from the database, re-reading them on each global database
 * update trigger.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.CommentModel
import com.vallelix.storage.IDBHandler

import io.reactivex.Observable
import io.reactivex.Scheduler

class CommentsRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoScheduler private val ioScheduler: Scheduler
) {

    fun observeComments(parentEid: String) = dbUpdateTrigger.observe(DBUpdateTriggerIndex.Global)
        .observeOn(ioScheduler)
        .map {
            // Reverses the order getComments returns. Equal lists are dropped before conversion,
            // so CommentModel mapping runs only when the rows changed.
            dbHandler.getComments(parentEid).reversed()
        }
        .distinctUntilChanged()
        .map { messages ->
            messages.map {
                CommentModel.fromLegacyMessage(it)
            }
        }
}
