/*
 * What the featured stream reports to its reducer: load progress, the stored links, download
 * failures and the outcome of opening a link.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.model.domain.LinkModel

/**
 * Results of the featured stream.
 */
sealed class FeaturedResult {
    object LoadingStarted : FeaturedResult()
    object LoadingFinished : FeaturedResult()
    data class LoadingFailed(val error: Throwable) : FeaturedResult()

    /**
     * The stored featured links, web addresses and files together.
     */
    data class LoadingSucceed(val links: List<LinkModel>) : FeaturedResult()
    data class FileDownloadFailed(val error: Throwable) : FeaturedResult()
    /**
     * OpenUrl and NotValidUrl both carry the url they concern.
     */
    data class OpenUrl(val url: String) : FeaturedResult()
    data class NotValidUrl(val url: String) : FeaturedResult()
}
