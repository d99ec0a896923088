/*
 * Delegates to the network repository; the terms or the error arrive only through the callbacks,
 * which receive the repository's values as they are.
 */
package com.vallelix.usecase

import com.vallelix.model.Terms
import com.vallelix.storage.repository.network.NetworkRepository

/**
 * Loads the terms of use the user has to accept for a network.
 */
class GetTermsAndConditionsUseCase(
    private val repository: NetworkRepository
) {
    fun getTermsAndConditions(networkEid: String, onSuccess: (Terms) -> Unit, onFailure: (Throwable) -> Unit) {
        repository.getTermsAndConditions(networkEid, { onSuccess(it) }, { onFailure(it) })
    }
}
