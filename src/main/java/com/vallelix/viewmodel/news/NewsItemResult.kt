package com.vallelix.viewmodel.news

import com.vallelix.model.domain.NewsModel
import com.vallelix.viewmodel.rx.Result

/**
 * POKO [Result] that are emitted in a News item.
 *
 */
sealed class NewsItemResult : Result {
    /**
     * Sent before the load starts; LoadingFinished only follows a successful load.
     */
    object LoadingStarted : NewsItemResult()
    object LoadingFinished : NewsItemResult()
    data class LoadingFailed(val throwable: Throwable) : NewsItemResult()
    /**
     * Emitted from the repository stream, possibly many times as stored data changes.
     */
    data class LoadingSucceed(val newsItem: NewsModel) : NewsItemResult()
}
