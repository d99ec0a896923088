/*
 * Fetches a chat's details from the chat API, turns the response into a ChatModel according to its
 * conversation type, and saves it in the chat repository. The returned Completable ends once the
 * save has run. Each response is wrapped in an optional, so a conversation type other than "group"
 * or "one-on-one" becomes None. It is then filtered out, so nothing is saved and no error is
 * raised.
 */
package com.vallelix.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.ChatService
import com.vallelix.api.models.ChatInfoReponse
import com.vallelix.model.domain.ChatModel
import com.vallelix.model.domain.toModel
import com.vallelix.storage.repository.ChatRepository
import io.reactivex.Completable

class LoadChatDetailsUseCase(
        private val api: ChatService,
        private val chatRepository: ChatRepository
) {

    fun execute(networkEid: String, chatEid: String): Completable {

        val chatObservable = api.getChatInfo(networkEid, chatEid)

                .map { reponse ->

                    when (reponse.conversationType) {

                        "group" -> {
                            // Group chats also carry the response's title, icon thumbnail URL and
                            // participant count in their details.
                            Some(toGroupChat(reponse))
                        }

                        "one-on-one" -> {
                            Some(toSingleChat(reponse))
                        }

                        else -> None

                    }

                }

        // filterSome unwraps Some values and drops None. For example, a "broadcast" type would
        // reach no save call.
        return chatObservable
                .filterSome()
                .flatMapCompletable { chat ->
                    Completable.fromCallable { chatRepository.saveChat(chat) }
                }
    }

    private fun toSingleChat(reponse: ChatInfoReponse): ChatModel = chatModel(reponse, ChatModel.ChatDetails.Single)

    private fun toGroupChat(reponse: ChatInfoReponse): ChatModel = chatModel(reponse, ChatModel.ChatDetails.Group(reponse.title, reponse.iconThumbnailUrl, reponse.numParticipants))

    private fun chatModel(reponse: ChatInfoReponse, details: ChatModel.ChatDetails): ChatModel {
        // Participants come from the response's embedded section, each converted with toModel, so
        // that section must be present.
        return ChatModel(reponse.eid, reponse.started, reponse.lastUpdated,
                reponse.numUnreadMessages, details, reponse.embedded.participants.map { it.toModel() }
        )
    }
}
