/*
 * Deletes a message on the server, then mirrors the deletion locally. Comments are kept but marked
 * with who deleted them, and other types are removed from the database. The server call is
 * subscribed on the IO scheduler. The local step runs only after that call completes, so a failed
 * request leaves local data untouched.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.IDBHandler

import io.reactivex.Completable
import io.reactivex.Scheduler

class DeleteMessageUseCaseRx(
    private val messageService: MessageService,
    private val dbHandler: IDBHandler,
    @IoScheduler private val scheduler: Scheduler,
) {

    fun execute(networkEid: String, messageEid: String, messageType: MessageModel.Type): Completable {
        return messageService.deleteMessage(networkEid, messageEid)
            .subscribeOn(scheduler)
            .andThen(
                Completable
                    .fromCallable {
                        if (messageType == MessageModel.Type.COMMENT) {
                            softRemoveMessage(messageEid)
                        } else {
                            dbHandler.removeMessage(messageEid)
                        }
                    },
            )
    }

    private fun softRemoveMessage(messageEid: String) {
        val messageEntity = dbHandler.getMessage(messageEid)
        // message might not be present in database; there is no info about a deletion than
        if (messageEntity != null && messageEntity.deletedBy == null) {
            val activeUser = dbHandler.activeProfileUser?.eid
            val author = messageEntity.embedded?.author?.eid
            // Example: active user eid "u1" with author eid "u1" gives "author", while author "u2"
            // gives "admin". Two null eids also compare equal and give "author".
            messageEntity.deletedBy = if (activeUser == author) "author" else "admin"
            dbHandler.addMessage(messageEntity)
        }
    }
}
