/*
 * Likes or unlikes a message optimistically: the stored message is updated first, then the
 * matching request is sent. A failed request applies the opposite state to the same message object
 * before the error is signalled.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.model.Message
import com.vallelix.storage.IDBHandler
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LikeMessageUseCaseRx(private val vallelixService: VallelixService,
                           private val dbHandler: IDBHandler) {

    fun execute(networkEid: String, messageEid: String, isLike: Boolean): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            val message: Message? = dbHandler.getMessage(messageEid)
            // The database holds the new like state while the request is still pending.
            updateMessage(message, isLike)
            val callback: Callback<Void?> = object: Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    // Roll back the local like state applied before the request
                    updateMessage(message, !isLike)
                    emitter.tryOnError(t)
                }
            }
            // Both endpoints share one callback, so success and rollback work the same for like
            // and unlike.
            if (isLike) {
                vallelixService.likeMessage(networkEid, messageEid).enqueue(callback)
            } else {
                vallelixService.unlikeMessage(networkEid, messageEid).enqueue(callback)
            }
        }
    }

    private fun updateMessage(message: Message?, hasLiked: Boolean) {
        // Acts only when metadata exists and the state actually changes, so asking for the current
        // state leaves the count alone. For example, numLikes 3 with hasLiked false becomes 4 and
        // true, and asking for true again changes nothing.
        if (message?.endUserMetadata != null && hasLiked != message.endUserMetadata.hasLiked()) {
            var numLikes = message.numLikes
            numLikes = if (hasLiked) numLikes + 1 else numLikes - 1
            message.setNumLikes(numLikes)
            message.endUserMetadata.setHasLiked(hasLiked)
            dbHandler.addMessage(message)
        }
    }
}
