/*
 * Shows one privacy switch, sharing email, for the network whose id arrives as an intent extra.
 * onCreate injects the factory, gets the view model and subscribes this activity to its state.
 * Each state pushed to onChanged redraws the progress bar and the switch and reports any error.
 * Toggling the switch sends the new value back through the view model, which then emits a new
 * state.
 */
package com.vallelix.ui.activities.settings.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.ui.state.UiStateRender
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.privacy.PrivacySettingsState
import com.vallelix.viewmodel.privacy.PrivacySettingsViewModel

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_privacy_settings.*

import nl.vallelix.mymolex.R

class PrivacySettingsActivity : AppCompatActivity(), UiStateRender<PrivacySettingsState>, Observer<PrivacySettingsState> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PrivacySettingsViewModel

    private lateinit var networkEid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_settings)
        // Injection must run before the view model lookup reads viewModelFactory, or the lateinit
        // access throws.
        AndroidInjection.inject(this)

        UiUtils.setDefaultProgressBarColor(horizontalProgressBar)

        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        UiUtils.updateToolbarBgColors(toolbar)

        // The extra must be present, because assigning a missing one to this non-null String
        // throws; getStartIntent always sets it.
        networkEid = intent.getStringExtra(NETWORK_EID)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PrivacySettingsViewModel::class.java)
        viewModel.observeUiState(this, this)

        // On recreation the view model keeps its state and the observer receives it again, so
        // settings are loaded only on first creation.
        if (savedInstanceState == null) {
            viewModel.loadSettings(networkEid)
        }
    }

    override fun onChanged(state: PrivacySettingsState?) {
        if (state == null) {
            return
        }

        ViewUtils.setVisible(horizontalProgressBar, state.isLoading)

        // While the status is UNKNOWN, for example before the settings have loaded, the switch is
        // disabled and shown unchecked.
        shareEmailSwitch.isEnabled = state.shareEmailStatus != PrivacySettingsState.CheckedStatus.UNKNOWN
        // The listener goes to the helper along with the new value, so state-driven updates are
        // applied through the helper and not set straight on the switch.
        ViewUtils.setCheckedSilently(shareEmailSwitch, state.shareEmailStatus == PrivacySettingsState.CheckedStatus.CHECKED, showEmailListener)

        state.error.get(state)?.let { ErrorHandler.handleError(this, it) }
    }

    private val showEmailListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            viewModel.updateShareEmail(networkEid, isChecked)
        }
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"

        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String): Intent =
            Intent(context, PrivacySettingsActivity::class.java).putExtra(NETWORK_EID, networkEid)
    }
}
