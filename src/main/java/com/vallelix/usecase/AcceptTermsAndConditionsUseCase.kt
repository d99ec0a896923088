/*
 * Forwards the network, version and both callbacks to NetworkRepository and keeps no state. Which
 * callback runs, and on which thread, is decided by the repository.
 */
package com.vallelix.usecase

import com.vallelix.storage.repository.network.NetworkRepository

/**
 * Accepts one version of a network's terms of use; afterwards the network no longer asks for them.
 */
class AcceptTermsAndConditionsUseCase(
    private val repository: NetworkRepository
) {
    fun acceptTermsAndConditions(
        networkEid: String,
        version: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        repository.acceptTermsAndConditions(networkEid, version, { onSuccess() }, { onFailure(it) })
    }
}
