/*
 * Serves single messages as streams refreshed by a per-message database trigger, passes read-flag
 * writes straight to the database handler, and converts legacy messages to typed domain models by
 * their type string.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.CommentModel
import com.vallelix.model.domain.EventModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.NewsModel
import com.vallelix.model.domain.PollModel
import com.vallelix.model.domain.UpdateModel
import com.vallelix.storage.IDBHandler
import io.reactivex.Observable
import io.reactivex.Scheduler

class MessageRepository(internal val dbHandler: IDBHandler,
                        private val dbUpdateTrigger: DBUpdateTrigger,
                        @IoScheduler private val scheduler: Scheduler) {

    fun observeByEid(eid: String): Observable<Optional<MessageModel>> {
        return dbUpdateTrigger.observe(DBUpdateTriggerIndex.Message(eid))
            .observeOn(scheduler)
            .flatMap {
                // flatMap runs one lookup per trigger emission; distinctUntilChanged then drops
                // results equal to the previous one.
                Observable.fromCallable(ObserveMessageByEidCallable(this, eid))
            }
            .distinctUntilChanged()
    }

    fun markMessageRead(messageEid: String, read: Boolean) {
        // Only writes through dbHandler; this class emits no trigger itself.
        dbHandler.updateMessageRead(messageEid, read)
    }

    internal fun fromLegacy(message: com.vallelix.model.Message): MessageModel? {
        // A null messageType returns null at once; both update and app_update become UpdateModel,
        // and any other type string gives null.
        return when (message.messageType ?: return null) {
            "update" -> UpdateModel.fromLegacyMessage(message)
            "news" -> NewsModel.fromLegacyMessage(message)
            "poll" -> PollModel.fromLegacyMessage(message)
            "event" -> EventModel.fromLegacyMessage(message)
            "comment" -> CommentModel.fromLegacyMessage(message)
            "app_update" -> UpdateModel.fromLegacyMessage(message)
            else -> null
        }
    }
}
