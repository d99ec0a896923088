/*
 * Sends the active user's settings to the server on the IO scheduler, bridging Retrofit's callback
 * into a Completable.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Feedback
import com.vallelix.model.UserSettings
import com.vallelix.storage.IDBHandler
import io.reactivex.Completable
import io.reactivex.Scheduler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateUserSettingsUseCase(
    private val api: VallelixService,
    private val dbHandler: IDBHandler,
    @IoScheduler private val scheduler: Scheduler
) {
    fun execute(networkEid: String, settings: UserSettings): Completable =
        Completable.create { emitter ->
            when (val user = dbHandler.activeProfileUser) {
                // error() throws inside the create block, which RxJava turns into onError for the
                // subscriber; a user with no eid fails the same way.
                null -> error("No user found")
                else -> {
                    val userEid = user.eid ?: error("No user found")
                    api.updateSettings(networkEid, userEid, settings)
                        .enqueue(object : Callback<Feedback> {
                            // Any response Retrofit delivers completes, whatever its status; the
                            // body is not read.
                            override fun onResponse(call: Call<Feedback>, response: Response<Feedback>) {
                                if (!emitter.isDisposed) emitter.onComplete()
                            }

                            // tryOnError avoids an undeliverable-error crash if the subscriber has
                            // already disposed.
                            override fun onFailure(call: Call<Feedback>, t: Throwable) {
                                emitter.tryOnError(t)
                            }
                        })
                }
            }
        }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
}
