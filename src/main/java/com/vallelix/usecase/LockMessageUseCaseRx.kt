/*
 * Locks or unlocks a message, sending polls to LockPollUseCaseRx and handling every other type
 * here. For non-poll messages, the lock flag is first written to the local database and the server
 * call is then enqueued asynchronously. If the call fails, the opposite flag is written back
 * before the error is emitted.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.model.Message
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.IDBHandler
import io.reactivex.Completable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [vallelixService] uses [Callback] instead of [Call.execute] in order to avoid blocking the thread
 */
class LockMessageUseCaseRx(
    private val lockPollUseCaseRx: LockPollUseCaseRx,
    val vallelixService: VallelixService,
    val dbHandler: IDBHandler,
) {

    fun execute(networkEid: String, messageEid: String, messageType: MessageModel.Type, lock: Boolean): Completable {
        return if (messageType == MessageModel.Type.POLL) {
            lockPollUseCaseRx.execute(networkEid, messageEid, lock)
        } else {
            // The Completable ends only from the Retrofit callback, never from this block itself.
            Completable.create { emitter ->
                // Persist lock status before server call
                val message = dbHandler.getMessage(messageEid)
                updateMessage(message, lock)

                vallelixService
                    .lockMessage(networkEid, messageEid, lock)
                    .enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (!emitter.isDisposed) {
                                emitter.onComplete()
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            // if server lock didnt work, we revert lock changes
                            updateMessage(message, !lock)

                            emitter.tryOnError(t)
                        }
                    })
            }
        }
    }

    private fun updateMessage(message: Message?, lock: Boolean) {
        // Skips the write when the stored flag already matches: a message that is already locked
        // is not rewritten when lock is true. The revert path passes !lock on the object that was
        // just updated, so it always writes.
        if (message == null || (lock != message.isLocked)) {
            message?.isLocked = lock
            dbHandler.addMessage(message)
        }
    }
}
