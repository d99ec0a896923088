/*
 * Requests of the featured links screen; a plain sealed class rather than an Action subtype.
 */
package com.vallelix.viewmodel.featured

/**
 * Actions of the featured screen.
 */
sealed class FeaturedAction {
    /**
     * Loads the featured links of network, or of one group when group is set.
     */
    data class LoadData(val network: String, val group: String?) : FeaturedAction()

    /**
     * url is null when the server gave the file no address; such a download is dropped.
     */
    data class DownloadFile(val url: String?, val fileName: String, val mimeType: String, val networkEid: String) : FeaturedAction()
    /**
     * OpenLink takes a non-null url, unlike DownloadFile.
     */
    data class OpenLink(val url: String) : FeaturedAction()
}
