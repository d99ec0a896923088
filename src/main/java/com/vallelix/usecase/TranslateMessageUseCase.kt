/*
 * Fetches a message's translation from the translation service and, on each successful emission,
 * stores it locally under the message eid before passing it on unchanged to the subscriber.
 */
package com.vallelix.usecase

import com.vallelix.api.TranslationService
import com.vallelix.model.MessageTranslation
import com.vallelix.model.domain.TranslationModel
import com.vallelix.storage.repository.message.MessageTranslationRepository
import io.reactivex.Maybe

class TranslateMessageUseCase(
    private val translationService: TranslationService,
    private val messageTranslationRepository: MessageTranslationRepository
) {
    /**
     * An empty Maybe stores nothing; parentEid defaults to null and is saved as given, next to the
     * translated body and label.
     */
    fun execute(networkEid: String, messageEid: String, parentEid: String? = null): Maybe<MessageTranslation> =
        translationService.getTranslation(networkEid, messageEid)
            .doOnSuccess { messageTranslation ->
                messageTranslationRepository.save(
                    messageEid = messageEid,
                    translationModel = TranslationModel(
                        messageTranslation.eid,
                        messageTranslation.translation.body,
                        messageTranslation.translation.label,
                        parentEid
                    )
                )
            }
}
