/*
 * Hosts DefaultEventReminderSettingsFragment for one network: newIntent puts the network id into
 * the intent, and onCreate sets up the toolbar with an up arrow and places a fragment built from
 * that id in containerFrameLayout.
 */
package com.vallelix.ui.fragments.settings.eventreminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsFragment
import com.vallelix.util.UiUtils
import com.vallelix.util.unsafeLazy
import nl.vallelix.mymolex.R
import nl.vallelix.vallelix.R.id

class DefaultEventReminderSettingsActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context, networkEid: String): Intent {
            return Intent(context, DefaultEventReminderSettingsActivity::class.java)
                .putExtra("NETWORK_EID", networkEid)
        }
    }

    /**
     * Read from the extra written by newIntent; the cast to String throws if the activity was
     * started without it.
     */
    private val networkEid: String by unsafeLazy { intent.getStringExtra("NETWORK_EID") as String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_event_reminder_settings)
        UiUtils.updateToolbarFgAndStatusBarColors(this)

        setSupportActionBar(findViewById<Toolbar>(id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(findViewById<Toolbar>(id.toolbar))

        // The up arrow is handled here by calling onBackPressed.
        findViewById<Toolbar>(id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val defaultEventSettingsFragment = DefaultEventReminderSettingsFragment.newInstance(networkEid)
            fragmentTransaction.replace(R.id.containerFrameLayout, defaultEventSettingsFragment)
            fragmentTransaction.commit()
        }
    }
}
