/*
 * Streams a message together with its translation, and drops a stored translation once the message
 * body changes. The two repository streams are paired. For each eid, the last message emitted is
 * kept in translatedMessageMap, and the next one is compared with it. That map is shared by every
 * execute call on the same instance.
 */
package com.vallelix.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.HasBodyModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.util.combineLatestWithPair
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.ConcurrentHashMap

class LoadMessageWithTranslationUseCase(
        private val messageRepository: MessageRepository,
        private val messageTranslationRepository: MessageTranslationRepository,
        @IoScheduler private val scheduler: Scheduler
) {
    /**
     * Holds the latest message seen per eid. It is a concurrent map because mapping runs on the IO
     * scheduler for every stream this instance returns.
     */
    private val translatedMessageMap = ConcurrentHashMap<String, MessageModel>()

    fun execute(eid: String): Observable<Pair<MessageModel, Optional<TranslationModel>>> = combineLatestWithPair(
            messageRepository.observeByEid(eid).filterSome(),
            messageTranslationRepository.observeByEid(eid)
    )
            .observeOn(scheduler)
            .distinctUntilChanged()
            .map { (message, translation) ->
                if (translatedMessageMap.containsKey(eid)) {
                    val lastMessage = translatedMessageMap[eid]
                    // Example: a stored body "Hi" and a new body "Hello" remove the translation
                    // and the map entry, and emit None. The next emission finds no entry, so it
                    // passes on the repository's translation and stores the message again.
                    if (lastMessage is HasBodyModel && isBodyDiff(lastMessage, message as HasBodyModel)) {
                        messageTranslationRepository.remove(eid)
                        translatedMessageMap.remove(eid)
                        message to None
                    } else {
                        // Keeps the newest message as the baseline for the next comparison.
                        translatedMessageMap[eid] = message
                        message to translation
                    }
                } else {
                    translatedMessageMap[eid] = message
                    message to translation
                }
            }

    /**
     * Compares the bodies with !=, which uses equals, so identical text counts as unchanged.
     */
    private fun isBodyDiff(oldBody: HasBodyModel, newBody: HasBodyModel) =
            oldBody.body != newBody.body
}
