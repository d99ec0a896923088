/*
 * Subscribes or unsubscribes the user from a message, updating the local database first and
 * reverting it if the request fails. On subscription, the returned Completable sets the stored
 * flag through updateMessage and enqueues the matching service call. It then completes or errors
 * from the Retrofit callback.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.model.Message
import com.vallelix.storage.IDBHandler
import io.reactivex.Completable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscribeToMessageUseCaseRx(
    private val vallelixService: VallelixService,
    private val dbHandler: IDBHandler
) {
    fun execute(networkEid: String, messageEid: String, isSubscribe: Boolean): Completable {
        return Completable.create { emitter ->
            val message = dbHandler.getMessage(messageEid)

            updateMessage(message, isSubscribe)

            val callback = object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    // Any HTTP response completes, including error status codes; only a transport
                    // failure reverts the flag.
                    if (!emitter.isDisposed) emitter.onComplete()
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    // Writes back the opposite flag on the message object that was read before the
                    // call.
                    updateMessage(message, !isSubscribe)
                    emitter.tryOnError(t)
                }
            }

            if (isSubscribe) {
                vallelixService.subscribeToMessage(networkEid, messageEid).enqueue(callback)
            } else {
                vallelixService.unsubscribeFromMessage(networkEid, messageEid).enqueue(callback)
            }
        }
    }

    /**
     * Saves only when the flag actually changes, so a call with the value already stored skips the
     * write.
     */
    private fun updateMessage(message: Message?, isSubscribe: Boolean) {
        if (
            message?.endUserMetadata != null &&
            isSubscribe != message.endUserMetadata.isSubscribed
        ) {
            message.endUserMetadata.setSubscribed(isSubscribe)
            dbHandler.addMessage(message)
        }
    }
}
