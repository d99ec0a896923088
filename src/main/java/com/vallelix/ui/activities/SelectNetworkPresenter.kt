/*
 * Drives the network-selection screen: bind loads the network list, onNetworksLoaded shows it and
 * may open a lone network automatically, and onNetworkSelected fetches one network and routes it
 * to a precondition screen or its timeline. Every repository callback re-reads the bound view when
 * it fires, so a result arriving after unbind changes no UI. isInitialized flips on the first load
 * result handled with a view bound, after which bind only replays a selection queued by
 * onPreconditionResult. isInteractionEnabled blocks a second selection while one network fetch is
 * pending.
 */
package com.vallelix.ui.activities

import com.vallelix.model.Network
import com.vallelix.storage.repository.network.NetworkRepository
import com.vallelix.util.SharedStorageUtils

class SelectNetworkPresenter(
    private val networkRepository: NetworkRepository,
    private val sharedStorageUtils: SharedStorageUtils
) {
    /**
     * The bound view; null between unbind and bind, and every UI call is skipped while it is null.
     */
    private var view: SelectNetworkView? = null
    private var isAutoRedirectEnabled: Boolean = false
    /**
     * Set true only by a load callback that finds a view bound; until then each bind starts
     * another loadNetworks.
     */
    private var isInitialized: Boolean = false
    /**
     * Cleared when a network fetch starts and set again in both fetch callbacks, even if no view
     * is bound by then.
     */
    private var isInteractionEnabled: Boolean = true
    /**
     * Set by onPreconditionResult while no view is bound; bind re-runs the selection with it and
     * clears it, so it is selected only once.
     */
    private var networkEidToSelect: String? = null

    /**
     * Read only when a load result is handled, so it applies to any load that completes after this
     * call.
     */
    fun setProperties(isAutoRedirectEnabled: Boolean) {
        this.isAutoRedirectEnabled = isAutoRedirectEnabled
    }

    /**
     * Loads networks on every bind until a load result has been handled; after that a bind only
     * replays a queued selection.
     */
    fun bind(view: SelectNetworkView) {
        this.view = view
        if (!isInitialized) {
            loadNetworks()
        } else {
            // Select network after preconditions are fulfilled.
            networkEidToSelect?.let {
                // Cleared before the call, so a queued eid is replayed at most once.
                networkEidToSelect = null
                onNetworkSelected(it)
            }
        }
    }

    /**
     * Pending repository callbacks still run but return at their view check; all flags keep their
     * values.
     */
    fun unbind() {
        view = null
    }

    fun onRetryClicked() {
        loadNetworks()
    }

    fun onHomeClicked() {
        view?.navigateUp()
    }

    fun onLogoutClicked() {
        view?.logOut()
    }

    fun loadNetworks() {
        val view = view ?: return

        view.setLoadingVisible(true)

        networkRepository.getNetworks(
            object : NetworkRepository.NetworkCollectionListener {
                override fun onSuccess(data: List<Network>) {
                    // Re-read rather than captured, since the view may have been unbound or
                    // replaced while the request ran.
                    val view = this@SelectNetworkPresenter.view ?: return

                    isInitialized = true

                    view.setLoadingVisible(false)

                    onNetworksLoaded(view, data)
                }
            },
            object : NetworkRepository.ErrorListener {
                override fun onFailure(throwable: Throwable) {
                    val view = this@SelectNetworkPresenter.view ?: return

                    // A failed load also counts as initialized, so later binds do not reload;
                    // onRetryClicked is the way to load again.
                    isInitialized = true

                    view.setLoadingVisible(false)

                    view.handleError(throwable)
                }
            }
        )
    }

    fun onNetworkSelected(selectedNetworkEid: String) {
        val view = view ?: return

        // Ignore multiple clicks.
        if (!isInteractionEnabled) return

        view.setLoadingVisible(true)

        isInteractionEnabled = false

        networkRepository.getNetwork(
            selectedNetworkEid,
            object : NetworkRepository.NetworkListener {
                override fun onSuccess(network: Network) {
                    // Re-enabled before the view check so a result arriving after unbind does not
                    // leave selection blocked.
                    isInteractionEnabled = true

                    val view = this@SelectNetworkPresenter.view ?: return

                    view.setLoadingVisible(false)

                    onSelectedNetworkLoaded(view, network)
                }
            },
            object : NetworkRepository.ErrorListener {
                override fun onFailure(throwable: Throwable) {
                    isInteractionEnabled = true
                    val view = this@SelectNetworkPresenter.view ?: return
                    view.setLoadingVisible(false)
                    view.handleError(throwable)
                }
            }
        )
    }

    /**
     * Re-selecting fetches the network again, so its preconditions are re-checked; a queued eid is
     * only replayed on a bind where isInitialized is already true.
     */
    fun onPreconditionResult(networkEid: String) {
        if (view == null) {
            // No view bound yet; the network is selected on the next bind.
            networkEidToSelect = networkEid
        } else {
            // Reattempt opening of the requested timeline.
            onNetworkSelected(networkEid)
        }
    }

    /**
     * The count and list are passed on even when empty; an empty list shows the no-networks state
     * and never auto-redirects.
     */
    private fun onNetworksLoaded(view: SelectNetworkView, networks: List<Network>) {
        view.storeNetworkCount(networks)
        view.showNetworks(networks)

        if (networks.isEmpty()) {
            view.showNoNetworks()
        } else if (shouldAutoRedirect(view, networks)) {
            // Automatically open first (and only) network
            onNetworkSelected(networks[0].eid)
        }
    }

    /**
     * Check for conditions for whether user should be redirected to network automatically.
     *
     * @param view view
     * @param networks networks
     *
     * @return true if can be redirected and false otherwise
     */
    private fun shouldAutoRedirect(view: SelectNetworkView, networks: List<Network>): Boolean {
        // Example: flag on, one network, no calling activity gives true and opens it; with two
        // networks it gives false and the list stays shown.
        return isAutoRedirectEnabled && networks.size == 1 && !view.hasCallingActivity()
    }

    /**
     * Branch order sets priority: a network with both a reset-password and a terms precondition
     * opens only the set-password screen on this pass.
     */
    private fun onSelectedNetworkLoaded(view: SelectNetworkView, network: Network) {
        view.updateNetworkColors(network)

        when {
            hasResetTemporaryPasswordPrecondition(network) -> {
                // Precondition: Reset password
                view.openSetPasswordActivity(network)
            }
            hasTermsAndConditionsPrecondition(network) -> {
                // Precondition: Terms & Conditions
                view.storePendingTermsAvailable()
                view.displayTermsDialog(network)
            }
            // A privacy precondition whose statement version is already accepted locally skips the
            // dialog and opens the timeline.
            hasPrivacyStatementPrecondition(network) -> {
                // Precondition: Privacy statement
                if (!isPrivacyStatementAcceptedLocally(network)) {
                    view.displayPrivacyDialog(network)
                } else {
                    // Privacy statement already accepted locally
                    view.openTimeline(network.eid)
                }
            }
            else -> {
                // No precondition
                view.openTimeline(network.eid)
            }
        }
    }

    private fun hasTermsAndConditionsPrecondition(network: Network): Boolean {
        return network.endUserMetaData.pendingTermsAndConditionsPrecondition != null
    }

    private fun hasPrivacyStatementPrecondition(network: Network): Boolean {
        return network.endUserMetaData.pendingPrivacyStatementPrecondition != null
    }

    private fun hasResetTemporaryPasswordPrecondition(network: Network): Boolean {
        return network.endUserMetaData.resetTemporaryPasswordPrecondition != null
    }

    private fun isPrivacyStatementAcceptedLocally(network: Network): Boolean {
        return sharedStorageUtils.isPrivacyStatementAcceptedLocally(network.privacyStatement?.version)
    }
}
