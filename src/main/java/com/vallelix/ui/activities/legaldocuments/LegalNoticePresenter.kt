package com.vallelix.ui.activities.legaldocuments

import com.vallelix.usecase.GetLegalNoticeUseCase
import com.vallelix.usecase.StringProvider

/**
 * Loads a network's legal notice for the screen; there is nothing to accept.
 */
class LegalNoticePresenter(
    private val getLegalNoticeUseCase: GetLegalNoticeUseCase,
    @Suppress("unused") private val stringProvider: StringProvider
) {
    private var view: LegalDocumentView? = null

    fun bind(view: LegalDocumentView, networkEid: String) {
        this.view = view
        view.showAcceptButton(false)
        view.setLoading(true)
        getLegalNoticeUseCase.getLegalNotice(networkEid, { legalNotice ->
            // A result that arrives after unbind is dropped.
            this.view?.let {
                it.setLoading(false)
                it.showDocument(legalNotice.name, legalNotice.url)
            }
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
}
