/*
 * Fetches one message from the message service with an event-specific embed. It then saves the
 * response through the database handler, and the Completable completes after that save.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository
import io.reactivex.Completable

class LoadEventUseCase(
    private val dbHandler: IDBHandler,
    private val messageEmbedProvider: MessageDetailEmbedProvider,
    private val messageService: MessageService
) {
    /**
     * audienceSize and the EVENT flag choose which related data the API embeds in the message
     * response.
     */
    fun execute(networkEid: String, messageEid: String, audienceSize: Int): Completable =
        messageService.getMessage(
            networkEid,
            messageEid,
            messageEmbedProvider.getEmbed(audienceSize, MessageRepository.MessageEmbedFlag.EVENT)
        )
            .flatMapCompletable { response ->
                Completable.fromCallable {
                    // The raw API response is saved directly. An exception thrown by the save
                    // becomes the Completable's error.
                    dbHandler.saveMessage(response)
                }
            }
}
