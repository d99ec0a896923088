/*
 * Requests a page of news for a network from MessageRepository and relays the result to a
 * Listener, passing the optional date to the repository as a formatted string or null.
 */
package com.vallelix.usecase

import com.vallelix.model.Message
import com.vallelix.storage.repository.message.MessageRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetNewsListUseCase(
    private val repository: MessageRepository,
) {

    interface Listener {
        fun onSuccess(messages: List<Message>)
        fun onFailure(throwable: Throwable)
    }

    fun getNews(networkEid: String, date: Date?, limit: Int, refresh: Boolean, listener: Listener) {
        val stringDate = date?.let { dateFormat.format(it) }
        repository.getNewsList(
            networkEid,
            stringDate,
            limit,
            refresh,
            object : MessageRepository.MessageCollectionListener {
                override fun onSuccess(messages: List<Message>) = listener.onSuccess(messages)
            },
            { listener.onFailure(it) },
        )
    }

    /**
     * Locale.US keeps digits and separators fixed whatever the device locale, and Z writes a
     * numeric offset such as +0100.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
}
