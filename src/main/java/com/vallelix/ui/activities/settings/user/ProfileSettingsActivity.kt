/*
 * Runs a profile editor. onCreate injects the activity, styles the toolbar, gets the view model
 * for networkEid, subscribes to its states and events, and attaches two pages. The view model
 * reports loading and success through UiState, and asks for pickers, messages and errors through
 * one-shot ProfileEvents. Picker results come back through onActivityResult and go into the view
 * model setters. Both save and back clear focus before they ask the view model anything. A
 * successful update closes the screen with a toast.
 */
package com.vallelix.ui.activities.settings.user

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.ui.activities.settings.LanguageSelectionActivity
import com.vallelix.ui.activities.settings.PhoneIddSelectionActivity
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.fragments.settings.profile.ProfileContactInfoFragment
import com.vallelix.ui.fragments.settings.profile.ProfileInfoFragment
import com.vallelix.ui.state.UiState
import com.vallelix.util.UiUtils
import com.vallelix.util.unsafeLazy
import com.vallelix.viewmodel.user.ProfileEvent
import com.vallelix.viewmodel.user.ProfileSettingsUiState
import com.vallelix.viewmodel.user.ProfileSettingsViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R
import org.threeten.bp.LocalDate

/**
 * Edits the user's own profile on two pages, personal info and contact info, which share the
 * activity's ProfileSettingsViewModel. Save sends all edits at once; leaving with unsaved edits
 * asks first.
 */
class ProfileSettingsActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ProfileSettingsViewModel

    /**
     * This is read first by the init call in onCreate. The cast throws when the intent has no
     * NETWORK_EID extra, so the screen must be started through getStartIntent.
     */
    private val networkEid: String by unsafeLazy { intent.getStringExtra(NETWORK_EID) as String }

    /**
     * Only Loading and Updated are handled, and any other UiState is ignored. Updated finishes the
     * activity, so a save from the back dialog also ends the screen this way.
     */
    private val uiStateObserver = Observer<UiState> { state ->
        when (state) {
            is ProfileSettingsUiState.Loading ->
                ViewUtils.setVisible(findViewById<ProgressBar>(R.id.horizontalProgressBar), state.isLoading)
            is ProfileSettingsUiState.Updated -> {
                Toast.makeText(this, R.string.PROFILE_UPDATED, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * The language and country pickers are started for a result, using the request codes that
     * onActivityResult switches on.
     */
    private val eventObserver = EventObserver<ProfileEvent> { event ->
        when (event) {
            is ProfileEvent.BirthdayPicker -> showBirthdayPicker(event.date)
            is ProfileEvent.LanguagePicker -> startActivityForResult(
                LanguageSelectionActivity.getStartIntent(this, event.languages),
                LANGUAGES_REQUEST_CODE
            )
            is ProfileEvent.CountryPicker -> startActivityForResult(
                PhoneIddSelectionActivity.getStartIntent(this, View.NO_ID, event.country),
                COUNTRY_REQUEST_CODE
            )
            is ProfileEvent.InvalidFieldsMessage -> Toast.makeText(
                this,
                resources.getQuantityString(R.plurals.PROFILE_INVALID_FIELDS, event.count, event.count),
                Toast.LENGTH_LONG
            ).show()
            is ProfileEvent.InvalidEmailMessage -> Toast.makeText(
                this,
                getString(R.string.PROFILE_INVALID_EMAIL, event.email),
                Toast.LENGTH_LONG
            ).show()
            is ProfileEvent.NoConnectionMessage ->
                ViewUtils.setVisible(findViewById<TextView>(R.id.profileSettingsNoConnectionTextView), event.show)
            is ProfileEvent.Error -> {
                ErrorHandler.handleError(this, event.throwable)
                // Without a user there is nothing to edit.
                if (event.isFatal) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This fills viewModelFactory. It must run before the ViewModelProviders call below, or
        // reading the lateinit field throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_settings)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(toolbar)
        // The up arrow goes through onBackPressed, so it gets the same unsaved-changes check as
        // the system back key.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        UiUtils.setDefaultProgressBarColor(findViewById(R.id.horizontalProgressBar))

        // The view model is scoped to the activity, so it survives rotation. init still receives
        // networkEid on every onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileSettingsViewModel::class.java)
        viewModel.init(networkEid)
        viewModel.observeUiState(this, uiStateObserver)
        viewModel.observeEvents(this, eventObserver)

        val viewPager = findViewById<ViewPager>(R.id.profileSettingsViewPager)
        viewPager.adapter = PagesAdapter(supportFragmentManager)
        findViewById<TabLayout>(R.id.profileSettingsTabLayout).setupWithViewPager(viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile_settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save_profile) {
            // The focused field saves its text on losing focus, so focus is cleared first.
            currentFocus?.clearFocus()
            viewModel.updateUser()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Focus is cleared first, for the same reason as on save, so the text of the field being
        // edited is counted by hasUserInfoChanged.
        currentFocus?.clearFocus()
        if (!viewModel.hasUserInfoChanged()) {
            super.onBackPressed()
            return
        }

        // Save in this dialog does not close the screen itself; the Updated state does that once
        // the update succeeds. Cancelling the dialog leaves the user on the screen with the edits
        // kept.
        AlertDialog.Builder(this)
            .setMessage(R.string.PROFILE_UNSAVED_CHANGES)
            .setPositiveButton(R.string.PROFILE_SAVE) { _, _ -> viewModel.updateUser() }
            .setNegativeButton(R.string.PROFILE_DISCARD) { _, _ -> finish() }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without data leaves the profile unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when (requestCode) {
            LANGUAGES_REQUEST_CODE -> viewModel.setUserLanguages(LanguageSelectionActivity.getSelectedLanguages(data))
            COUNTRY_REQUEST_CODE -> viewModel.setUserCountry(PhoneIddSelectionActivity.getSelectedCountry(data))
        }
    }

    /**
     * Opens at the stored birthday, or today when there is none.
     */
    private fun showBirthdayPicker(date: LocalDate?) {
        val initial = date ?: LocalDate.now()
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth -> viewModel.setUserBirthday(year, month + 1, dayOfMonth) },
            initial.year,
            initial.monthValue - 1,
            initial.dayOfMonth
        ).show()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen and holds the other
     * page at STARTED.
     */
    private inner class PagesAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 2

        /**
         * Position 0 is the personal info page. Every other position is the contact page, and with
         * a count of 2 that is only position 1.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> ProfileInfoFragment.getInstance()
            else -> ProfileContactInfoFragment.getInstance(networkEid)
        }

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> getString(R.string.PROFILE_TAB_INFO)
            else -> getString(R.string.PROFILE_TAB_CONTACT)
        }
    }

    companion object {
        /**
         * The key is private, so callers must go through getStartIntent to supply the value that
         * networkEid reads.
         */
        private const val NETWORK_EID = "NETWORK_EID"
        /**
         * These request codes tell the two picker results apart in onActivityResult, so they must
         * stay distinct.
         */
        private const val LANGUAGES_REQUEST_CODE = 1
        private const val COUNTRY_REQUEST_CODE = 2

        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String): Intent =
            Intent(context, ProfileSettingsActivity::class.java).putExtra(NETWORK_EID, networkEid)
    }
}
