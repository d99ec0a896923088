/*
 * Fetches one page of a message's recipients from the service and stores it locally.
 * loadRecipients wraps the Retrofit callback call in a Single. execute then writes the page to
 * RecipientsRepository and reports whether another page may exist.
 */
package com.vallelix.usecase

import com.vallelix.api.VallelixService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Message
import com.vallelix.model.RecipientsCollectionResponse
import com.vallelix.model.domain.toModel
import com.vallelix.storage.repository.RecipientsRepository
import com.vallelix.util.tryOnSuccess
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMessageRecipientsUseCase(
    private val api: VallelixService,
    private val recipientsRepository: RecipientsRepository,
    @IoScheduler private val scheduler: Scheduler,
) {
    /**
     * Example: with count 20, a page of 20 recipients maps to true and a page of 7 maps to false.
     * Saving runs in doOnSuccess before the map, so the flag is emitted only after the repository
     * call returns.
     */
    fun execute(
        networkEid: String,
        messageEid: String,
        offset: Int = 0,
        count: Int = 20,
    ): Single<Boolean> = loadRecipients(networkEid, messageEid, count, offset)
        .doOnSuccess {
            // Offset 0 replaces the recipients stored for this message, and any other offset adds
            // to them.
            if (offset == 0) {
                recipientsRepository.saveMessageRecipients(messageEid, it.map { recipient -> recipient.toModel() })
            } else {
                recipientsRepository.addMessageRecipients(messageEid, it.map { recipient -> recipient.toModel() })
            }
        }
        // A full page means more recipients may follow
        .map { it.size == count }
        .observeOn(scheduler)

    private fun loadRecipients(
        networkEid: String,
        messageEid: String,
        count: Int,
        offset: Int,
    ): Single<List<Message.Recipient>> = Single.create { emitter: SingleEmitter<List<Message.Recipient>> ->
        api.getMessageRecipients(networkEid, messageEid, count, offset)
            .enqueue(
                object : Callback<RecipientsCollectionResponse?> {
                    override fun onResponse(call: Call<RecipientsCollectionResponse?>, response: Response<RecipientsCollectionResponse?>) {
                        // A response without a body, which Retrofit gives for unsuccessful HTTP
                        // status codes, becomes an empty list instead of an error.
                        val recipients = response.body()?.recipients
                        emitter.tryOnSuccess(recipients ?: emptyList())
                    }

                    override fun onFailure(call: Call<RecipientsCollectionResponse?>, t: Throwable) {
                        // tryOnError does not throw when the Single has already been disposed.
                        emitter.tryOnError(t)
                    }
                },
            )
    }
}
