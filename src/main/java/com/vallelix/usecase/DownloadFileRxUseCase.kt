/*
 * Starts a file download through FileUtils after checking whether the URL belongs to the active
 * network's servers. The stored access token is attached only for internal URLs, so it is not sent
 * to other hosts. The Completable finishes once the download has been enqueued.
 */
package com.vallelix.usecase

import android.content.Context

import com.vallelix.util.FileUtils
import com.vallelix.util.SharedStorageUtils

import io.reactivex.Completable

class DownloadFileRxUseCase(
    private val context: Context,
    private val sharedStorageUtils: SharedStorageUtils,
    private val checkIsInternalUrlUseCase: CheckIsInternalUrlUseCase,
) {
    fun execute(url: String, fileName: String, mimeType: String, networkEid: String): Completable {
        return checkIsInternalUrlUseCase.execute(url = url, networkEid = networkEid)
            .map { isInternalUrl ->
                val token = if (isInternalUrl) sharedStorageUtils.validAccessToken else null
                FileUtils.enqueueDownload(
                    context = context,
                    token = token,
                    url = url,
                    fileName = fileName,
                    mimeType = mimeType,
                    isInternalUrl = isInternalUrl,
                )
            }.ignoreElement()
    }
}
