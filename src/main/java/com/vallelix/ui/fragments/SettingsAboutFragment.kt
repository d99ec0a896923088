/*
 * Shows the settings about screen with a version label, a support link, and a new-features entry
 * whose visibility follows the combined feature toggles. onCreateView inflates the layout, and
 * onViewCreated reaches its views through synthetic properties to attach click handlers and
 * subscribe to the toggles. That subscription is held in disposables and cleared in onDestroyView.
 * The listener is taken from the host context in onAttach and dropped in onDetach. In development
 * builds, the version label is replaced by a multi-line block of build and environment details. As
 * a container action listener, the screen supplies its title and FAB state and handles no back or
 * key events.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.vallelix.Environment
import com.vallelix.extensions.ViewUtils
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.FragmentContainerActionListener
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.util.Logger
import com.vallelix.util.NavigationUtils
import com.vallelix.util.plusAssign

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_settings_about.*

import nl.vallelix.mymolex.R
import nl.vallelix.vallelix.BuildConfig

class SettingsAboutFragment : Fragment(), FragmentContainerActionListener {
    companion object {
        @JvmField
        val FULL_TAG: String = SettingsAboutFragment::class.java.name

        @JvmStatic
        fun getInstance(): SettingsAboutFragment {
            return SettingsAboutFragment()
        }
    }

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var localFeatureToggleRepository: LocalFeatureToggleRepository

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    /**
     * This is null when the host does not implement SettingsAboutListener, and then tapping new
     * features does nothing.
     */
    private var listener: SettingsAboutListener? = null

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.listener = context as? SettingsAboutListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true consumes the long press, so no ordinary click follows it.
        versionLayout.setOnLongClickListener {
            Toast.makeText(view.context, "v240", Toast.LENGTH_SHORT).show()
            true
        }

        supportLabel.setOnClickListener {
            NavigationUtils.launchExternalUri(view.context, getString(R.string.CONTACT_SUPPORT_URL))
        }

        newFeaturesLabel.setOnClickListener {
            listener?.openNewFeaturesScreen()
        }

        // Results are observed on the main thread because they change view visibility. Errors are
        // only logged, which leaves the label and divider as the layout defines them.
        val combinedFeatureToggleDisposable = featureToggleRepository.observeCombinedToggles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { featureToggleModel ->
                    ViewUtils.setVisible(newFeaturesLabel, featureToggleModel.isFeatureAnnouncementEnabled)
                    ViewUtils.setVisible(newFeaturesDivider, featureToggleModel.isFeatureAnnouncementEnabled)
                },
                { error ->
                    Logger.reportWarning(FULL_TAG, cause = error)
                }
            )

        // The subscription is kept in disposables so that onDestroyView ends it together with the
        // view.
        disposables += combinedFeatureToggleDisposable

        versionNameLabel.text = "8.5.1"

        // In development builds, the setDevBuildInfo text overwrites the version text set just
        // above.
        if (environment.isDevelopmentBuild) {
            versionNameLabel.setDevBuildInfo()
        }
    }

    override fun onDestroyView() {
        // The subscription is cleared before super, so it stops before the views go away. Clearing
        // rather than disposing lets the same composite accept a new subscription if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Returning false leaves back handling to the container.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onKeyUp(keyCode: Int): Boolean {
        return false
    }

    override fun onShown() {}

    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        // Supplies the about title with FabState.NONE, so this screen shows no FAB action. The two
        // other values are passed to the receiver as given.
        receiver.update(
            ActivityConfiguration(
                getString(R.string.SETTINGS_ABOUT_TITLE),
                4f,
                FabState.NONE,
                true
            )
        )
    }

    override fun onReshown() {}

    override fun onFabClicked(fabAction: FabAction) {}

    /**
     * Besides changing the text appearance, this writes its result into versionNameLabel rather
     * than through the receiver.
     */
    private fun TextView.setDevBuildInfo() {
        TextViewCompat.setTextAppearance(this, R.style.SettingsItem_Aligned_Subitem_DevInfo)

        // blockingGet waits on the calling thread, here the main thread from onViewCreated, until
        // the repository yields the API version.
        val apiVersion = localFeatureToggleRepository.getApiVersion().blockingGet()
        val message = listOf(
            "App id:   nl.vallelix.mymolex",
            "Version:  8.5.1",
            "Ver code: 240",
            "API ver:  $apiVersion",
            "DB ver:   ${BuildConfig.DATABASE_VERSION}",
            "Flavor:   molex",
            "Debug:    false",
            "Env name: ${environment.name}",
            "Env type: ${environment.type.name}",
            "WLA id:   ${environment.whiteLabelAppId}",
            "Auth:     ${environment.authBaseUrl}",
            "API:      ${environment.apiBaseUrl}",
            "Emitter:  ${environment.emitterUrl}"
        )

        // The entries are joined with newlines, so each entry appears on its own line of the
        // label.
        versionNameLabel.text = message.joinToString("\n")
    }

    /**
     * The host activity implements this to open the new-features screen when that label is tapped.
     */
    interface SettingsAboutListener {
        fun openNewFeaturesScreen()
    }
}
