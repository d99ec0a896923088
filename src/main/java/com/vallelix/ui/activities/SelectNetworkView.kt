/*
 * Declares the UI operations the selection presenter calls: loading state, list and empty display,
 * error handling, navigation, and the precondition screens opened after a network fetch.
 */
package com.vallelix.ui.activities

import com.vallelix.model.Network

interface SelectNetworkView {

    fun logOut()

    fun navigateUp()

    /**
     * True blocks the presenter's auto-redirect.
     */
    fun hasCallingActivity(): Boolean

    fun setLoadingVisible(visible: Boolean)

    fun showNoNetworks()

    fun showNetworks(networks: List<Network>)

    fun showRetryLayout()

    fun storeNetworkCount(networks: List<Network>)

    fun storePendingTermsAvailable()

    fun updateNetworkColors(network: Network)

    fun handleError(throwable: Throwable)

    fun openSetPasswordActivity(network: Network)

    fun displayTermsDialog(network: Network)

    fun displayPrivacyDialog(network: Network)

    fun openTimeline(networkEid: String)
}
