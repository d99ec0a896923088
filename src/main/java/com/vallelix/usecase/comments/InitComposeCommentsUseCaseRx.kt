/*
 * Builds the title for the comment compose screen from the stored parent message, or emits nothing
 * when that message is not stored locally.
 */
package com.vallelix.usecase.comments

import com.vallelix.storage.IDBHandler
import com.vallelix.usecase.StringProvider

import io.reactivex.Maybe

class InitComposeCommentsUseCaseRx(
    private val dbHandler: IDBHandler,
    private val stringProvider: StringProvider
) {
    fun execute(parentEid: String): Maybe<ComposeCommentData> =
        Maybe.fromCallable {
            val message = dbHandler.getMessage(parentEid)
            // When getMessage returns null the callable yields null, and Maybe.fromCallable then
            // completes empty instead of emitting.
            message?.let {
                val composeCommentTitle = stringProvider
                    .getComposeCommentTitle(it.messageType, it.title, it.embedded?.author)
                ComposeCommentData(composeCommentTitle)
            }
        }


    data class ComposeCommentData(val composeTitle: String)
}
