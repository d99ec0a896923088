/*
 * Hands the request to the network repository and forwards its result or error to the matching
 * callback unchanged; no state is kept, so each call stands alone.
 */
package com.vallelix.usecase

import com.vallelix.model.PrivacyStatement
import com.vallelix.storage.repository.network.NetworkRepository

/**
 * Loads a network's privacy statement; AcceptPrivacyStatementUseCase accepts it.
 */
class GetPrivacyStatementUseCase(
    private val repository: NetworkRepository
) {
    fun getPrivacyStatement(
        networkEid: String,
        onSuccess: (PrivacyStatement) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        repository.getPrivacyStatement(networkEid, { onSuccess(it) }, { onFailure(it) })
    }
}
