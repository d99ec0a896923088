/*
 * Shows the user's networks in a list and leaves every decision about them to an injected
 * presenter, which calls back through the SelectNetworkView methods to show lists, dialogs and
 * errors or to navigate. The presenter gets its auto-redirect setting in onCreate, is bound in
 * onStart and unbound in onStop, so its callbacks reach this screen only while it is started.
 * Results from the precondition screens and from the privacy dialog both return a network eid to
 * the presenter's onPreconditionResult. Errors are sorted by type into a no-connection snackbar, a
 * logout for a rejected session, or a reported error with a retry layout.
 */
package com.vallelix.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.VallelixApplication
import com.vallelix.api.error.ApiError
import com.vallelix.api.error.AuthenticationError
import com.vallelix.controller.adapter.NetworkListAdapter
import com.vallelix.extensions.emptyToNull
import com.vallelix.model.Network
import com.vallelix.service.NavigationService
import com.vallelix.ui.activities.password.SetPasswordActivity
import com.vallelix.ui.fragments.ContentHiderDialogFragment
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment
import com.vallelix.ui.fragments.TosDialogFragment
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColors
import com.vallelix.util.NetworkUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiUtils
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_select_network.*
import nl.vallelix.mymolex.R

class SelectNetworkActivity : AppCompatActivity(), SelectNetworkView,
    PrivacyStatementDialogFragment.Companion.ResultHandler {

    /**
     * Replaced by each showNetworks call and null until the first list arrives, which
     * showRetryLayout uses to tell whether a list is already on screen.
     */
    private var adapter: NetworkListAdapter? = null

    @Inject
    lateinit var presenter: SelectNetworkPresenter

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so that logger and presenter, used a few lines
        // below, are already set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        logger.setTag(SelectNetworkActivity::class.java.simpleName)

        // A missing extra defaults to true, so an intent built without getStartIntent still
        // enables auto-redirect.
        val enableAutoRedirect = intent.getBooleanExtra(ENABLE_AUTO_REDIRECT, true)
        presenter.setProperties(enableAutoRedirect)

        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_select_network)
        initToolbar()
        // The synthetic view references used from here on resolve only after setContentView has
        // inflated the layout.
        UiUtils.setDefaultProgressBarColor(horizontalProgressBar)

        networksRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        networksRecyclerView.layoutManager = layoutManager
        retryLayout.setOnClickListener { presenter.onRetryClicked() }
    }

    /**
     * Tints the first item of the inflated menu, which receives the logout icon. When
     * NetworkColors has no changed foreground color, the icon stays as the menu resource defines
     * it.
     */
    private fun setLogoutMenuItemColor(menu: Menu) {
        val networkColors = NetworkColors.getInstance()
        val changedToolbarFgColor = networkColors.changedToolbarFgColor
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_logout_24dp)
        if (changedToolbarFgColor != null && drawable != null) {
            // SRC_ATOP keeps the icon's shape and alpha but paints it in the given color.
            drawable.colorFilter = PorterDuffColorFilter(changedToolbarFgColor, PorterDuff.Mode.SRC_ATOP)
            val item = menu.getItem(0)
            item.icon = drawable
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_network_menu, menu)
        setLogoutMenuItemColor(menu)
        return true
    }

    private fun initToolbar() {
        toolbar.setTitle(R.string.SELECT_NETWORK_ACTIVITY_TITLE)
        UiUtils.updateToolbarBgColors(toolbar)
        setSupportActionBar(toolbar)
        // callingActivity is set only when this screen was started for a result, so the Up arrow
        // appears only in that case.
        if (hasCallingActivity()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.bind(this)
    }

    override fun onStop() {
        super.onStop()

        // Unbinding here pairs with the bind in onStart, so the presenter never calls a stopped
        // activity.
        presenter.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.onHomeClicked()
                true
            }
            R.id.action_logout -> {
                presenter.onLogoutClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped, as are listed codes whose data is null or lacks
        // NETWORK_EID.
        if (resultCode == Activity.RESULT_OK) {
            // Precondition screens (including set password, 931) hand back the network to continue with
            when (requestCode) {
                701, 702, 931 -> {
                    data?.let {
                        val networkEid = it.getStringExtra("NETWORK_EID")
                        if(networkEid != null) {
                            presenter.onPreconditionResult(networkEid)
                        }
                    }
                }
            }
        }
    }

    /**
     * The dismissed privacy dialog resumes the flow exactly as a precondition activity result
     * does.
     */
    override fun onPrivacyStatementDialogDismissed(networkEid: String) {
        presenter.onPreconditionResult(networkEid)
    }

    fun onNetworkSelected(network: Network) {
        // Only the eid is passed on; the presenter identifies networks by eid.
        presenter.onNetworkSelected(network.eid)
    }

    override fun storeNetworkCount(networks: List<Network>) {
        sharedStorageUtils.storeNetworkCount(networks.size)
    }

    override fun showNetworks(networks: List<Network>) {
        // A new adapter is built for every list rather than the old one being updated, and any
        // retry layout is hidden.
        adapter = NetworkListAdapter(this, networks)
        networksRecyclerView.adapter = adapter
        networksRecyclerView.visibility = View.VISIBLE
        retryLayout.visibility = View.GONE
    }

    override fun showNoNetworks() {
        Toast.makeText(this, R.string.SELECT_NETWORK_NO_NETWORK, Toast.LENGTH_LONG).show()
    }

    override fun updateNetworkColors(network: Network) {
        NetworkColors.getInstance().updateColorsFromNetwork(this, network)
    }

    override fun logOut() {
        navigationService.logOut(this)
        finish()
    }

    override fun navigateUp() {
        NavUtils.navigateUpFromSameTask(this)
    }

    override fun openTimeline(networkEid: String) {
        // The network is switched before MainActivity starts; finishing afterwards removes this
        // screen from the back stack.
        navigationService.switchToNetwork(networkEid)
        startActivity(MainActivity.getStartIntent(this))
        finish()
    }

    override fun openSetPasswordActivity(network: Network) {
        // 931 matches the request code accepted in onActivityResult.
        startActivityForResult(SetPasswordActivity.getStartIntent(this, network.eid), 931)
    }

    override fun storePendingTermsAvailable() {
        // Only ever sets the flag to true here; clearing it is left to other code.
        VallelixApplication.appComponent.preferences.edit().putBoolean(
            "has_pending_terms", true).apply()
    }

    override fun displayTermsDialog(network: Network) {
        // Falls back to the localized terms title when network.terms is null or emptyToNull
        // returns null for its name.
        val name = network.terms?.name.emptyToNull() ?:
        this.getString(R.string.SETTINGS_TERMS_CONDITIONS_TITLE)

        // The non-cancelable hider dialog is shown beneath the terms dialog and is removed only by
        // the terms dialog's dismiss listener.
        val hiderDialogFragment = ContentHiderDialogFragment.getInstance(network.name)
        hiderDialogFragment.isCancelable = false
        hiderDialogFragment.show(supportFragmentManager, ContentHiderDialogFragment.TAG)

        val tosDialogFragment =
            TosDialogFragment.getInstance(network.eid, network.name, name, false)
        tosDialogFragment.isCancelable = false
        tosDialogFragment.tosDialogDismissListener = {
            hiderDialogFragment.dismissAllowingStateLoss()
        }
        tosDialogFragment.show(supportFragmentManager, TosDialogFragment.TAG)
    }

    override fun displayPrivacyDialog(network: Network) {
        // With no privacy statement nothing is shown, so onPrivacyStatementDialogDismissed is
        // never called and the presenter's flow does not continue from here.
        network.privacyStatement?.let {
            val dialog = PrivacyStatementDialogFragment.getInstance(network.eid, it)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(dialog, PrivacyStatementDialogFragment.TAG)
            transaction.addToBackStack(PrivacyStatementDialogFragment.TAG)
            // commitAllowingStateLoss does not throw if state has already been saved, but the
            // added dialog can then be lost when the activity is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun handleError(error: Throwable) {
        // An INVALID_TOKEN ApiError and an INVALID_GRANT AuthenticationError both log the user
        // out, NO_CONNECTION offers a reload, and every other case is reported and may show the
        // retry layout.
        when (error) {
            is ApiError ->
                when (error.code) {
                    ApiError.Code.NO_CONNECTION -> onNoConnectionError()
                    ApiError.Code.INVALID_TOKEN -> onAuthenticationError()
                    else -> onUnknownError(error)
                }

            is AuthenticationError ->
                when (error.error) {
                    AuthenticationError.Type.INVALID_GRANT -> onAuthenticationError()
                    else -> onUnknownError(error)
                }

            else -> onUnknownError(error)
        }
    }

    override fun showRetryLayout() {
        // The retry layout replaces the list only when no rows are shown; for example, with three
        // networks already listed, a later error leaves the list visible.
        if (adapter == null || (adapter != null && adapter!!.itemCount == 0)) {
            networksRecyclerView.visibility = View.GONE
            retryLayout.visibility = View.VISIBLE
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        horizontalProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        // Any change of the loading state hides the retry layout, so a new load clears an earlier
        // failure screen.
        retryLayout.visibility = View.GONE
    }

    override fun hasCallingActivity(): Boolean {
        return callingActivity != null
    }

    private fun onNoConnectionError() {
        // The snackbar action reloads through the presenter without a separate retry click.
        NetworkUtils.showNoConnectionSnackbar(findViewById(android.R.id.content), View.OnClickListener {
            presenter.loadNetworks()
        })
    }

    private fun onAuthenticationError() {
        Toast.makeText(applicationContext, getString(R.string.ERROR_SESSION_EXPIRED), Toast.LENGTH_LONG).show()
        // Uses the application context because this activity finishes next; the isFinishing check
        // avoids calling finish twice.
        navigationService.logOut(applicationContext)
        if (!isFinishing) {
            finish()
        }
    }

    private fun onUnknownError(throwable: Throwable) {
        logger.report(throwable = throwable)
        showRetryLayout()
    }

    companion object {
        private const val ENABLE_AUTO_REDIRECT = "enable_auto_redirect"

        @JvmStatic
        fun getStartIntent(context: Context, enableAutoRedirect: Boolean, clearTask: Boolean = true): Intent {
            val intent = Intent(context, SelectNetworkActivity::class.java)
            intent.putExtra(ENABLE_AUTO_REDIRECT, enableAutoRedirect)
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
