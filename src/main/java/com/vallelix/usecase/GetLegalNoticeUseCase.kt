/*
 * Forwards the request to the network repository; the notice or the error reaches the caller only
 * through the callbacks, and each is passed on unchanged.
 */
package com.vallelix.usecase

import com.vallelix.model.LegalNotice
import com.vallelix.storage.repository.network.NetworkRepository

/**
 * Loads a network's legal notice.
 */
class GetLegalNoticeUseCase(
    private val repository: NetworkRepository
) {
    fun getLegalNotice(networkEid: String, onSuccess: (LegalNotice) -> Unit, onFailure: (Throwable) -> Unit) {
        repository.getLegalNotice(networkEid, { onSuccess(it) }, { onFailure(it) })
    }
}
