/*
 * Fetches a message's edit history from the message service and turns each legacy entry into a
 * domain model chosen by its message type.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.model.Message
import com.vallelix.model.domain.CommentModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.PollModel
import com.vallelix.model.domain.UpdateModel
import io.reactivex.Single

class GetEditHistoryUseCase constructor(
    private val api: MessageService
) {
    fun execute(networkId: String, messageEid: String) : Single<List<MessageModel>> {
        // A missing embedded block gives an empty list. Entries of types other than poll, update
        // or comment are dropped, and the rest keep their order.
        return api.getMessageHistory(networkId, messageEid).map { response ->
            response.embedded?.messages.orEmpty().mapNotNull { fromLegacy(it) }
        }
    }

    // Converts a legacy message into its domain model; unknown types yield null
    private fun fromLegacy(message: Message): MessageModel? {
        return when (message.messageType) {
            "poll" -> PollModel.fromLegacyMessage(message)
            "update" -> UpdateModel.fromLegacyMessage(message)
            "comment" -> CommentModel.fromLegacyMessage(message)
            else -> null
        }
    }
}
