/*
 * Toggles whether a message accepts comments with an optimistic update. The cached message is
 * changed and stored before the server request is enqueued. A failed request writes the opposite
 * value back before the Completable errors, and any response reaching onResponse completes it.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.model.Message
import com.vallelix.storage.IDBHandler

import io.reactivex.Completable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllowCommentsForMessageUseCaseRx(
    private val vallelixService: VallelixService,
    private val dbHandler: IDBHandler
) {
    fun execute(networkEid: String, messageEid: String, allowComments: Boolean): Completable {
        return Completable.create { emitter ->
            // Get the message
            val message = dbHandler.getMessage(messageEid)

            // Update it with the new allowComments value
            updateMessage(message, allowComments)

            vallelixService
                .setMessageCommentable(networkEid, messageEid, allowComments)
                .enqueue(
                    object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (!emitter.isDisposed) emitter.onComplete()
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            // Revert changes
                            updateMessage(message, !allowComments)
                            // tryOnError drops the error instead of passing it to the global
                            // RxJava handler when the subscriber has already disposed.
                            emitter.tryOnError(t)
                        }
                    }
                )
        }
    }

    // Update message.isCommentable to allowComments
    private fun updateMessage(message: Message?, allowComments: Boolean) {
        // A null message still reaches addMessage. A non-null one is written only when its flag
        // differs, so isCommentable=true with allowComments=true skips the db write.
        if (message == null || allowComments != message.isCommentable) {
            message?.isCommentable = allowComments
            dbHandler.addMessage(message) // Store to local db
        }
    }
}
