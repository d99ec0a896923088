package com.vallelix.ui.activities.legaldocuments

/**
 * A screen showing one legal document of a network (legal notice, privacy statement, terms of
 * use); its presenter calls it only between bind and unbind.
 */
interface LegalDocumentView {

    fun setLoading(loading: Boolean)

    /**
     * Shows the document at url, titled title.
     */
    fun showDocument(title: String?, url: String?)

    fun showError(throwable: Throwable)

    /**
     * Offers the user to accept the shown document.
     */
    fun showAcceptButton(visible: Boolean)

    /**
     * Closes the screen, telling the caller the network's document was dealt with.
     */
    fun finishWithResult(networkEid: String)
}
