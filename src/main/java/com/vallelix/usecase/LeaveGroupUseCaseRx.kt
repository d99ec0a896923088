/*
 * Leaves a group through the API and then fetches the group again into both local stores, as two
 * Completables chained with andThen. The fetch starts only after the leave step completes. Any
 * error other than ALREADY_MEMBER ends the chain, so the fetch never runs. On success the group is
 * written to the database handler and, converted with toModel, to the repository. Downstream
 * signals are observed on the injected IO scheduler.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.api.error.ApiError
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Group
import com.vallelix.model.domain.toModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.util.tryOnComplete
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveGroupUseCaseRx(private val dbHandler: IDBHandler,
                          private val groupRepository: GroupRepository,
                          private val api: VallelixService,
                          @IoScheduler private val scheduler: Scheduler) {

    /**
     * Nothing runs until the returned Completable is subscribed, and each subscription enqueues
     * new requests.
     */
    fun execute(networkEid: String, groupEid: String): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            api.leaveGroup(networkEid, groupEid).enqueue(object : Callback<Void> {
                // Retrofit calls this for every HTTP response, so any status code completes this
                // step.
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    emitter.tryOnComplete()
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    // An ALREADY_MEMBER error still counts as success
                    if (t is ApiError && t.code == ApiError.Code.ALREADY_MEMBER) {
                        emitter.tryOnComplete()
                    } else {
                        emitter.tryOnError(t)
                    }
                }
            })
        }
                // Reload the group so the local copies reflect the new membership
                .andThen(Completable.create({ emitter: CompletableEmitter ->
                    api.getGroup(networkEid, groupEid).enqueue(object : Callback<Group?> {
                        override fun onResponse(call: Call<Group?>, response: Response<Group?>) {
                            // The body is checked before it is written to the database; a null
                            // body is reported as an error.
                            val group = response.body()
                            if (group == null) {
                                emitter.tryOnError(IllegalStateException("Group response has no body"))
                                return
                            }
                            // The database is written before the repository, and completion is
                            // signalled only after both updates.
                            dbHandler.addGroup(group)
                            groupRepository.updateGroup(group.toModel())
                            emitter.tryOnComplete()
                        }

                        override fun onFailure(call: Call<Group?>, t: Throwable) {
                            emitter.tryOnError(t)
                        }
                    })
                }))
                .observeOn(scheduler)
    }
}
