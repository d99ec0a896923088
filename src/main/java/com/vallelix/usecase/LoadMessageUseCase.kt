/*
 * Fetches one message and saves the response through dbHandler. Polls come from pollService. Every
 * other type comes from messageService with an embed chosen from the message type. The database
 * write runs only after the fetch succeeds, and a failure in either step ends the returned
 * Completable with an error.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.api.PollService
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository
import io.reactivex.Completable

class LoadMessageUseCase(
    private val dbHandler: IDBHandler,
    private val pollService: PollService,
    private val messageEmbedProvider: MessageDetailEmbedProvider,
    private val messageService: MessageService
) {

    fun execute(networkEid: String, messageEid: String, messageType: MessageModel.Type): Completable {
        val loader = when (messageType) {
            MessageModel.Type.POLL ->
                pollService.getPoll(networkEid, messageEid)
            else -> {
                // EVENT and NEWS get their own embed flags. Every other non-poll type asks for
                // FULL_MESSAGE.
                val embedFlag = when (messageType) {
                    MessageModel.Type.EVENT -> MessageRepository.MessageEmbedFlag.EVENT
                    MessageModel.Type.NEWS -> MessageRepository.MessageEmbedFlag.NEWS
                    else -> MessageRepository.MessageEmbedFlag.FULL_MESSAGE
                }
                messageService.getMessage(networkEid, messageEid, messageEmbedProvider.getEmbed(0, embedFlag))
            }
        }
        // createOrUpdateMessage runs in fromCallable, once for each response emitted by the
        // loader.
        return loader.flatMapCompletable { response ->
            Completable.fromCallable {
                dbHandler.createOrUpdateMessage(response)
            }
        }
    }
}
