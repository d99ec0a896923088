/*
 * Reads the pinned message from the local database and converts it to a domain model chosen by its
 * messageType. It emits None when nothing is pinned or the type is not one of those listed.
 */
package com.vallelix.usecase

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.model.Message
import com.vallelix.model.domain.CommentModel
import com.vallelix.model.domain.EventModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.NewsModel
import com.vallelix.model.domain.PollModel
import com.vallelix.model.domain.UpdateModel
import com.vallelix.storage.IDBHandler
import io.reactivex.Observable

class GetPinnedMessageUseCase(
    private val dbHandler: IDBHandler,
) {
    /**
     * fromCallable runs the query on each subscription, not when execute is called. Wrapping the
     * result in an Optional matters because fromCallable treats a null return as an error.
     */
    fun execute(): Observable<Optional<MessageModel>> = Observable.fromCallable {
        dbHandler.getPinnedMessage()
            ?.let { fromLegacy(it) }
            .toOptional()
    }

    /**
     * "update" and "app_update" both map to UpdateModel.
     */
    private fun fromLegacy(message: Message): MessageModel? = when (message.messageType) {
        "news" -> NewsModel.fromLegacyMessage(message)
        "poll" -> PollModel.fromLegacyMessage(message)
        "event" -> EventModel.fromLegacyMessage(message)
        "update", "app_update" -> UpdateModel.fromLegacyMessage(message)
        "comment" -> CommentModel.fromLegacyMessage(message)
        else -> null
    }
}
