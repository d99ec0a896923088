/*
 * Records that a privacy statement version was accepted, both through the network repository and
 * in shared storage; only a successful repository callback flags the current user as accepted.
 */
package com.vallelix.usecase

import com.vallelix.model.PrivacyStatement
import com.vallelix.storage.repository.network.NetworkRepository
import com.vallelix.util.SharedStorageUtils

class AcceptPrivacyStatementUseCase(
    private val networkRepository: NetworkRepository,
    private val getUsersUseCase: GetUsersUseCase,
    private val sharedStorageUtils: SharedStorageUtils
) {
    fun acceptPrivacyStatement(networkEid: String, privacyStatementVersion: String) {
        networkRepository.acceptPrivacyStatement(networkEid, privacyStatementVersion, object :
            NetworkRepository.PrivacyStatementListener {
            override fun onSuccess(statement: PrivacyStatement?) {
                getUsersUseCase.getCurrentUser()?.let {
                    it.privacyStatementAccepted = true
                }
            }
        }, { })


        // Runs after the repository call returns and outside onSuccess, so the version is saved
        // locally whatever the request's outcome.
        sharedStorageUtils.saveLocallyAcceptedPrivacyStatementVersion(privacyStatementVersion)
    }
}
