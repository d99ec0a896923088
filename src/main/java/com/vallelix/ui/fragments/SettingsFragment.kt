/*
 * Shows the settings list for the signed-in network and sends each row to its own screen, all
 * keyed by the network id held in shared storage. Profile, notifications, privacy and event
 * reminders start separate activities. Legal documents open in a child fragment container, and
 * back presses pop that child stack first. The event-reminders row follows a feature-toggle stream
 * for as long as the view exists. The host activity pulls this screen's title and bar settings
 * through onUpdateRequired.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallelix.extensions.setVisible
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.SimpleFragmentContainerActionListener
import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity
import com.vallelix.ui.activities.settings.privacy.PrivacySettingsActivity
import com.vallelix.ui.activities.settings.user.ProfileSettingsActivity
import com.vallelix.ui.fragments.settings.eventreminders.DefaultEventReminderSettingsActivity
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.plusAssign
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * The settings section of the main screen, for the network the user is signed in to: profile,
 * notifications, privacy, event reminders (when the network has them) and the legal documents,
 * which open inside this section.
 */
class SettingsFragment : Fragment(), SimpleFragmentContainerActionListener {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var getNetworkUseCase: GetNetworkUseCase

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    /**
     * Holds the toggle subscription of the current view; it is cleared in onDestroyView and filled
     * again on the next onViewCreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read from shared storage on every access, not cached, so each click handler uses whatever
     * network id is stored at the moment of the click.
     */
    private val networkEid: String
        get() = sharedStorageUtils.networkEid

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit dependencies are set before any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no network is found for the id, the name is null and the TextView shows empty text.
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.settingsNetworkName).text =
            getNetworkUseCase.getNetwork(networkEid)?.name

        view.findViewById<View>(nl.vallelix.vallelix.R.id.settingsProfile).setOnClickListener {
            startActivity(ProfileSettingsActivity.getStartIntent(requireContext(), networkEid))
        }
        view.findViewById<View>(nl.vallelix.vallelix.R.id.settingsNotifications).setOnClickListener {
            startActivity(NotificationSettingsActivity.getStartIntent(requireContext(), networkEid))
        }
        view.findViewById<View>(nl.vallelix.vallelix.R.id.settingsPrivacy).setOnClickListener {
            startActivity(PrivacySettingsActivity.getStartIntent(requireContext(), networkEid))
        }
        view.findViewById<View>(nl.vallelix.vallelix.R.id.settingsEventReminders).setOnClickListener {
            startActivity(DefaultEventReminderSettingsActivity.newIntent(requireContext(), networkEid))
        }
        view.findViewById<View>(nl.vallelix.vallelix.R.id.settingsLegal).setOnClickListener { openLegal() }

        // Each toggle emission shows or hides the reminders row, and results move to the main
        // thread because they touch a view. Until the first emission the row keeps its layout
        // visibility. An error logs a warning and ends the subscription, leaving the row as it
        // was.
        disposables += featureToggleRepository.observeCombinedToggles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { toggles ->
                    view.findViewById<View>(nl.vallelix.vallelix.R.id.settingsEventReminders).setVisible(toggles.eventReminders)
                },
                { error -> Logger.reportWarning(TAG, cause = error) }
            )
    }

    override fun onDestroyView() {
        // clear rather than dispose: a disposed CompositeDisposable disposes every later addition
        // at once, which would kill the subscription of a recreated view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The legal documents cover the settings list in this section; back returns to the list.
     */
    private fun openLegal() {
        // Added to the back stack so onBackPressed can pop it and show the list again; each tap
        // adds another entry.
        childFragmentManager.beginTransaction()
            .replace(nl.vallelix.vallelix.R.id.settingsChildContainer, SettingsLegalFragment.newInstance(networkEid))
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed(): Boolean {
        // Returns true only after popping a child entry. With legal open, the first back closes
        // it; the second finds an empty stack and returns false so the host handles it.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        // The title is read from resources each time the host asks; the other values are fixed for
        // this screen.
        receiver.update(ActivityConfiguration(getString(R.string.SETTINGS_TITLE), 4f, FabState.NONE, false))
    }

    companion object {
        private val TAG = SettingsFragment::class.java.simpleName
    }
}
