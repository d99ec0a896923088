/*
 * Joins a group through the API, then fetches that group and stores it locally, all as one
 * Completable. The two requests are chained with andThen, so the fetch starts only after the join
 * completes, which includes the ALREADY_MEMBER case. An error from either step ends the chain.
 * Downstream events are delivered on the injected IO scheduler.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Feedback
import com.vallelix.model.Group
import com.vallelix.api.error.ApiError
import com.vallelix.model.domain.toModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.util.tryOnComplete
import io.reactivex.Completable
import io.reactivex.Scheduler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinGroupUseCaseRx(
        private val groupRepository: GroupRepository,
        private val dbHandler: IDBHandler,
        private val api: VallelixService,
        @IoScheduler private val scheduler: Scheduler
) {
    fun execute(networkEid: String, groupEid: String): Completable {
        // Completable.create defers the enqueue until subscription, so each subscription sends a
        // new join request.
        return Completable.create { emitter ->
            api.joinGroup(networkEid, groupEid).enqueue(object : Callback<Feedback> {
                override fun onResponse(call: Call<Feedback>, response: Response<Feedback>) {
                    // The Feedback body is not read; reaching onResponse is treated as a completed
                    // join.
                    emitter.tryOnComplete()
                }

                override fun onFailure(call: Call<Feedback>, t: Throwable) {
                    // Already being a member counts as a successful join
                    if (t is ApiError && t.code == ApiError.Code.ALREADY_MEMBER) {
                        emitter.tryOnComplete()
                    } else {
                        emitter.tryOnError(t)
                    }
                }
            })
        }.andThen(
            Completable.create { emitter ->
            api.getGroup(networkEid, groupEid).enqueue(object : Callback<Group> {
                // The group is written both to the database handler and to the repository; a
                // response without a body fails the Completable.
                override fun onResponse(call: Call<Group>, response: Response<Group>) {
                    val group = response.body()
                    if (group == null) {
                        emitter.tryOnError(IllegalStateException("Group response has no body"))
                        return
                    }
                    // The database write happens before the repository update. Both run on
                    // whatever thread delivers the Retrofit callback, before observeOn changes
                    // threads.
                    dbHandler.addGroup(group)
                    groupRepository.updateGroup(group.toModel())
                    emitter.tryOnComplete()
                }

                override fun onFailure(call: Call<Group>, t: Throwable) {
                    // A failed fetch fails the whole Completable, even though the join request
                    // already completed.
                    emitter.tryOnError(t)

                }
            })
        })
                .observeOn(scheduler)
    }
}
