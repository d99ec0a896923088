package com.vallelix.ui.activities.legaldocuments

import com.vallelix.model.Terms
import com.vallelix.usecase.AcceptTermsAndConditionsUseCase
import com.vallelix.usecase.GetTermsAndConditionsUseCase
import com.vallelix.usecase.StringProvider

/**
 * Loads a network's terms of use and, when they are to be accepted, accepts the loaded version on
 * the user's word; the screen then closes reporting the network back.
 */
class TermsOfUsePresenter(
    private val getTermsAndConditionsUseCase: GetTermsAndConditionsUseCase,
    private val acceptTermsAndConditionsUseCase: AcceptTermsAndConditionsUseCase,
    @Suppress("unused") private val stringProvider: StringProvider
) {
    private var view: TermsOfUseView? = null
    private var networkEid: String? = null
    private var terms: Terms? = null

    /**
     * The name given by the caller wins over the loaded one as the title.
     */
    fun bind(view: TermsOfUseView, networkEid: String, termsName: String?, needsAcceptance: Boolean) {
        this.view = view
        this.networkEid = networkEid
        view.showAcceptButton(false)
        view.setLoading(true)
        getTermsAndConditionsUseCase.getTermsAndConditions(networkEid, { terms ->
            this.terms = terms
            this.view?.let {
                it.setLoading(false)
                it.showDocument(termsName ?: terms.name, terms.url)
                it.showAcceptButton(needsAcceptance && terms.version != null)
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

    fun onAcceptClicked() {
        val networkEid = networkEid ?: return
        val version = terms?.version ?: return
        view?.setLoading(true)
        acceptTermsAndConditionsUseCase.acceptTermsAndConditions(networkEid, version, {
            view?.let {
                it.setLoading(false)
                it.onTermsAccepted()
                it.finishWithResult(networkEid)
            }
        }, { error ->
            view?.let {
                it.setLoading(false)
                it.showError(error)
            }
        })
    }

    interface TermsOfUseView : LegalDocumentView {
        /**
         * The terms are no longer pending.
         */
        fun onTermsAccepted()
    }
}
