package com.vallelix.ui.activities.legaldocuments

import com.vallelix.model.PrivacyStatement
import com.vallelix.usecase.AcceptPrivacyStatementUseCase
import com.vallelix.usecase.GetPrivacyStatementUseCase
import com.vallelix.usecase.StringProvider
import com.vallelix.util.SharedStorageUtils

/**
 * Shows a network's privacy statement: the one handed over, or else the one loaded. Reading it
 * counts as taking note: a version not yet accepted on this device is accepted once shown, and
 * closing the screen reports the network back to the caller.
 */
class PrivacyStatementPresenter(
    private val getPrivacyStatementUseCase: GetPrivacyStatementUseCase,
    private val acceptPrivacyStatementUseCase: AcceptPrivacyStatementUseCase,
    @Suppress("unused") private val stringProvider: StringProvider,
    private val sharedStorageUtils: SharedStorageUtils
) {
    private var view: LegalDocumentView? = null
    private var networkEid: String? = null

    fun bind(view: LegalDocumentView, networkEid: String, privacyStatement: PrivacyStatement?) {
        this.view = view
        this.networkEid = networkEid
        view.showAcceptButton(false)
        if (privacyStatement != null) {
            onStatementLoaded(privacyStatement)
            return
        }
        view.setLoading(true)
        getPrivacyStatementUseCase.getPrivacyStatement(networkEid, { statement ->
            this.view?.setLoading(false)
            onStatementLoaded(statement)
        }, { error ->
            this.view?.let {
                it.setLoading(false)
                it.showError(error)
            }
        })
    }

    fun unbind() {
        view = null
    }

    fun onCloseClicked() {
        networkEid?.let { view?.finishWithResult(it) }
    }

    private fun onStatementLoaded(statement: PrivacyStatement) {
        val view = view ?: return
        view.showDocument(statement.name, statement.url)
        val version = statement.version ?: return
        val networkEid = networkEid ?: return
        if (!sharedStorageUtils.isPrivacyStatementAcceptedLocally(version)) {
            acceptPrivacyStatementUseCase.acceptPrivacyStatement(networkEid, version)
        }
    }
}
