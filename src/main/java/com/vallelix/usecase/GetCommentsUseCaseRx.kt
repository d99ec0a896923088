/*
 * Loads one page of comments for a parent message from the API and stores the undeleted ones
 * locally under that parent.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.storage.IDBHandler

import io.reactivex.Single

class GetCommentsUseCaseRx(
    private val api: MessageService,
    val dbHandler: IDBHandler
) {
    fun execute(
        networkId: String,
        parentEid: String,
        offset: Int,
        limit: Int = 10
    ): Single<Boolean> {
        return api.getMessages(networkId, offset, limit, mapOf("parent" to parentEid))
            .flatMap { response ->
                Single.fromCallable {
                    // Comments not deleted are stored, linked to the parent whose comment list
                    // reads them.
                    response.messages.filter { msg ->
                        msg.deletedBy == null
                    }.forEach { msg ->
                        dbHandler.addMessage(msg, parentEid)
                    }

                    // True only when the fetched page held no messages at all; a page of only
                    // deleted comments stores nothing yet returns false.
                    response.messages.isEmpty()
                }
            }
    }
}
