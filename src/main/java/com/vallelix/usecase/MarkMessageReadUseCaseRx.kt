/*
 * Marks a message read on the server and then in the local repository, using the first stored
 * version to decide whether a server call is needed. News items go to their own endpoint.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.MessageService
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.ReadableModel
import com.vallelix.storage.repository.MessageRepository
import io.reactivex.Completable

class MarkMessageReadUseCaseRx(
    private val api: MessageService,
    private val messageRepository: MessageRepository,
) {

    fun execute(networkEid: String, messageEid: String, messageType: MessageModel.Type): Completable =
        messageRepository
            .observeByEid(messageEid)
            .filterSome()
            .firstOrError()
            .filter { it is ReadableModel && !it.isRead }
            .flatMapCompletable {
                when (messageType) {
                    MessageModel.Type.NEWS -> api.markNewsItemRead(networkEid, messageEid)
                    else -> api.markMessageRead(networkEid, messageEid)
                }
            }
            .doOnComplete {
                messageRepository.markMessageRead(messageEid, read = true)
            }
}
