/*
 * Shows the notification settings for one network, whose id arrives as an intent extra that
 * getStartIntent puts in. onCreate sets up the toolbar and progress bar, then places the overview
 * screen in the container; the fragments push deeper screens onto that same container themselves.
 * The activity serves as the fragments' TitleListener and DataLoadingListener, which they find by
 * casting their context in onAttach.
 */
package com.vallelix.ui.activities.settings.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.vallelix.extensions.ViewUtils
import com.vallelix.ui.fragments.settings.notification.DataLoadingListener
import com.vallelix.util.UiUtils
import com.vallelix.util.unsafeLazy
import nl.vallelix.mymolex.R

/**
 * Hosts the notification settings screens, starting at the overview. The fragments set the title
 * and report when their data has loaded, which hides the progress bar.
 */
class NotificationSettingsActivity : AppCompatActivity(), TitleListener, DataLoadingListener {

    /**
     * Read on first use; the cast throws when the extra is missing, so the activity must be
     * started with an intent from getStartIntent.
     */
    private val networkEid: String by unsafeLazy { intent.getStringExtra(NETWORK_EID) as String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(toolbar)
        // Up goes through onBackPressed, so it pops the fragment back stack one screen at a time
        // before it leaves the activity.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        UiUtils.setDefaultProgressBarColor(findViewById(R.id.horizontalProgressBar))

        // After recreation the fragment manager restores the screens and their back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.containerFrameLayout,
                    NotificationSettingsFragment.newInstance(networkEid, SettingsScreen.NOTIFICATIONS, null)
                )
                .commit()
        }
    }

    override fun updateTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onDataLoaded() {
        // Each fragment calls this for every loaded state it receives, so repeated calls must stay
        // harmless.
        ViewUtils.setVisible(findViewById<ProgressBar>(R.id.horizontalProgressBar), false)
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"

        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String): Intent =
            Intent(context, NotificationSettingsActivity::class.java).putExtra(NETWORK_EID, networkEid)
    }
}
