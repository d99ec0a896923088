/*
 * Loads a news message's details from MessageRepository and forwards each result with its origin
 * to a caller-supplied Listener. The two public entry points differ in whether a read mark is sent
 * and whether container eids can be ignored. Both go through the private getNewsDetails. It calls
 * MarkMessageReadUseCase only when marking was requested and the result comes from the service or
 * the final cache.
 */
package com.vallelix.usecase

import com.vallelix.model.Message
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.message.MessageRepository.ResultOrigin
import com.vallelix.storage.repository.message.MessageRepository.ResultOrigin.FROM_CACHE_FINAL
import com.vallelix.storage.repository.message.MessageRepository.ResultOrigin.FROM_SERVICE

class GetNewsDetailUseCase(
    private val repository: MessageRepository,
    private val markMessageReadUseCase: MarkMessageReadUseCase,
) {

    interface Listener {
        fun onSuccess(message: Message, origin: ResultOrigin)
        fun onFailure(throwable: Throwable)
    }

    @JvmOverloads
    fun getNewsDetails(
        networkEid: String,
        newsEid: String,
        cacheOptions: CacheOptions,
        listener: Listener,
        containerEids: Set<String> = emptySet(),
    ) {
        getNewsDetails(
            networkEid = networkEid,
            newsEid = newsEid,
            cacheOptions = cacheOptions,
            markRead = false,
            listener = listener,
            containerEidsToIgnore = containerEids,
        )
    }

    /**
     * Marks the message read, but always passes an empty set of container eids to ignore.
     */
    fun getNewsDetailsAndRead(networkEid: String, newsEid: String, cacheOptions: CacheOptions, listener: Listener) {
        getNewsDetails(
            networkEid = networkEid,
            newsEid = newsEid,
            cacheOptions = cacheOptions,
            markRead = true,
            listener = listener,
            containerEidsToIgnore = emptySet(),
        )
    }

    private fun getNewsDetails(
        networkEid: String,
        newsEid: String,
        cacheOptions: CacheOptions,
        markRead: Boolean,
        listener: Listener,
        containerEidsToIgnore: Set<String>,
    ) {
        repository.getMessageDetails(
            networkEid,
            newsEid,
            containerEidsToIgnore,
            0,
            MessageRepository.MessageEmbedFlag.NEWS,
            cacheOptions,
            object : MessageRepository.MessageCacheListener {
                override fun onSuccess(newsItem: Message, origin: ResultOrigin) {
                    // The caller's listener receives each result first, and marking read happens
                    // afterwards.
                    listener.onSuccess(newsItem, origin)

                    if (markRead) {
                        when (origin) {
                            // Only FROM_SERVICE and FROM_CACHE_FINAL trigger marking, and results
                            // with any other origin are passed on without it.
                            FROM_SERVICE, FROM_CACHE_FINAL -> markMessageRead(newsItem, newsEid, networkEid)
                            else -> { /* do nothing */ }
                        }
                    }
                }
            },
            { listener.onFailure(it) },
        )
    }

    /**
     * Skips the request when the loaded message is already read. The request uses newsEid and
     * networkEid, not ids taken from the message.
     */
    private fun markMessageRead(message: Message, newsEid: String, networkEid: String) {
        if (!message.endUserMetadata.isRead) {
            markMessageReadUseCase.markRead(networkEid, newsEid)
        }
    }
}
