/*
 * Renames a chat: the stored title changes at once, the server request then runs on the IO
 * scheduler, and a failure restores the title from the chat snapshot read before the change.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.ChatService
import com.vallelix.api.models.UpdateChatTitleRequest
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.ChatModel
import com.vallelix.storage.repository.ChatRepository
import io.reactivex.Completable
import io.reactivex.Scheduler

class UpdateChatTitleUseCase(
    private val chatApi: ChatService,
    private val chatRepository: ChatRepository,
    @IoScheduler private val ioScheduler: Scheduler
) {
    /**
     * Only the first present chat is taken; if the stream ends without one, firstOrError fails and
     * nothing is changed.
     */
    fun execute(networkEid: String, chatEid: String, title: String): Completable =
        chatRepository.observeChatByEid(chatEid)
            .filterSome()
            .firstOrError()
            .flatMapCompletable { oldChat ->
                // Optimistic local update, reverted to the old title on failure
                Completable.fromCallable { chatRepository.updateTitle(chatEid, title) }
                    .andThen(executeTitleChange(networkEid, chatEid, title))
                    .doOnError {
                        // The old title is read from the group details, so this restore path
                        // expects a group chat.
                        val chatGroup = oldChat.details as ChatModel.ChatDetails.Group
                        chatRepository.updateTitle(chatEid, chatGroup.title)
                    }
            }

    /**
     * Writes the new title again once the server accepts it.
     */
    internal fun executeTitleChange(networkEid: String, chatEid: String, title: String): Completable =
        chatApi.updateTitle(networkEid, chatEid, UpdateChatTitleRequest(chatEid, title))
            .subscribeOn(ioScheduler)
            .doOnComplete {
                chatRepository.updateTitle(chatEid, title)
            }
}
