/*
 * Fetches one page of timeline messages for a network, group or user and writes them to local
 * storage, exposed as a Completable. The API call is enqueued asynchronously. The response
 * callback stores the messages and completes, and a transport failure is passed to the emitter as
 * an error.
 */
package com.vallelix.usecase

import com.vallelix.api.Constants
import com.vallelix.api.VallelixService
import com.vallelix.model.MessagesCollectionResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.util.DateUtil
import io.reactivex.Completable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class LoadTimelineUseCase(
    private val vallelixService: VallelixService,
    private val dbHandler: IDBHandler,
) {
    fun execute(
        networkEid: String,
        groupEid: String?,
        userEid: String?,
        loadBeforeDate: Date? = null,
        loadAfterDate: Date? = null
    ): Completable {
        return Completable.create { emitter ->
            val loadBeforeDateStr = DateUtil.formatAsIso8601(loadBeforeDate)
            val loadAfterDateStr = DateUtil.formatAsIso8601(loadAfterDate)
            // The two optional date bounds are sent as formatted strings, and the page size is
            // fixed by TIMELINE_MESSAGES_LIMIT.
            vallelixService.getTimeline(networkEid, loadBeforeDateStr, loadAfterDateStr, userEid, groupEid, Constants.TIMELINE_MESSAGES_LIMIT)
                .enqueue(object : Callback<MessagesCollectionResponse> {
                    override fun onResponse(
                        call: Call<MessagesCollectionResponse>,
                        response: Response<MessagesCollectionResponse>
                    ) {
                        // A missing body becomes an empty list, so the stream still completes
                        // instead of failing.
                        val messages = response.body()?.messages.orEmpty()
                        // Messages are stored under the most specific timeline owner available
                        val eid = groupEid ?: userEid ?: networkEid
                        // With neither date bound this is the plain request and goes through
                        // saveMessages; a request with either bound goes through addMessages
                        // instead.
                        if (loadAfterDate == null && loadBeforeDate == null) {
                            dbHandler.saveMessages(messages, eid)
                        } else {
                            dbHandler.addMessages(messages, eid)
                        }
                        // Skips completion for a subscriber that has already disposed; the failure
                        // path uses tryOnError for the same reason.
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }

                    override fun onFailure(call: Call<MessagesCollectionResponse>, t: Throwable) {
                        emitter.tryOnError(t)
                    }
                })
        }
    }
}
