/*
 * Loads the active profile user's settings for a network from the API, stores them in the settings
 * repository and emits them as a Single. The user id is read from the database inside
 * Single.create, and the enqueued network call's callback finishes the Single. Subscription and
 * observation both run on the injected IO scheduler.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.UserSettings
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.UserSettingsRepository
import com.vallelix.util.tryOnSuccess
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadUserSettingsUseCase(
    private val api: VallelixService,
    private val dbHandler: IDBHandler,
    private val userSettingsRepository: UserSettingsRepository,
    @IoScheduler private val scheduler: Scheduler,
) {

    fun execute(networkEid: String): Single<UserSettings> =
        Single.create<UserSettings> { emitter ->
            val user = dbHandler.getActiveProfileUser()
            val userEid = user?.eid
            if (userEid != null) {
                api.getSettings(networkEid, userEid).enqueue(object : Callback<UserSettings> {
                    override fun onResponse(call: Call<UserSettings>, response: Response<UserSettings>) {
                        val userSettings = response.body()!!
                        userSettingsRepository.saveUserSettings(userSettings)
                        emitter.tryOnSuccess(userSettings)
                    }

                    override fun onFailure(call: Call<UserSettings>, t: Throwable) {
                        emitter.tryOnError(t)
                    }
                })
            } else {
                // RxJava turns an exception thrown inside Single.create into onError, so
                // subscribers see this as a normal error.
                throw IllegalStateException("No user found")
            }
        }.subscribeOn(scheduler).observeOn(scheduler)
}
