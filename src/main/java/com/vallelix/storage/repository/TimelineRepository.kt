/*
 * Turns each global database update signal into a fresh read of one timeline's messages, converted
 * from the legacy Message type into domain models on the injected scheduler. Messages whose type
 * is not recognised are dropped, and an emission equal to the previous list is suppressed.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Message
import com.vallelix.model.domain.EventModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.NewsModel
import com.vallelix.model.domain.PollModel
import com.vallelix.model.domain.UpdateModel
import com.vallelix.storage.IDBHandler
import io.reactivex.Observable
import io.reactivex.Scheduler

class TimelineRepository(
    internal val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoScheduler private val scheduler: Scheduler
) {

    fun observeForTimeline(eid: String, network: Boolean): Observable<List<MessageModel>> {
        return dbUpdateTrigger.observe(DBUpdateTriggerIndex.Global)
            .observeOn(scheduler)
            .flatMap {
                Observable.fromCallable { dbHandler.getTimelineMessages(eid, network) }
                    .map { messages ->
                        messages.mapNotNull { message ->
                            fromLegacy(message)
                        }
                    }
            }
            .distinctUntilChanged()
    }

    /**
     * Both "update" and "app_update" become UpdateModel; any other unmatched type returns null,
     * which observeForTimeline removes through mapNotNull.
     */
    internal fun fromLegacy(message: Message): MessageModel? {
        return when (message.messageType) {
            "update" -> UpdateModel.fromLegacyMessage(message)
            "news" -> NewsModel.fromLegacyMessage(message)
            "poll" -> PollModel.fromLegacyMessage(message)
            "event" -> EventModel.fromLegacyMessage(message)
            "app_update" -> UpdateModel.fromLegacyMessage(message)
            else -> null
        }
    }
}
