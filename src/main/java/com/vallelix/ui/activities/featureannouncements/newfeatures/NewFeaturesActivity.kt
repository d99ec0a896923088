/*
 * Hosts the new-features list: it takes the network id from the intent built by newIntent, sets up
 * the toolbar with an up arrow that goes back, and places NewFeaturesFragment for that network in
 * containerFrameLayout.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.vallelix.util.UiUtils
import com.vallelix.util.extra
import nl.vallelix.mymolex.R

class NewFeaturesActivity : AppCompatActivity() {

    /**
     * Read from the NETWORK_EID extra, so the activity should be started with an intent from
     * newIntent.
     */
    private val networkEid: String by extra<String>(NETWORK_EID)

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"

        @JvmStatic
        fun newIntent(context: Context, networkEid: String): Intent {
            return Intent(context, NewFeaturesActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_features)

        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).apply { setNavigationOnClickListener { onBackPressed() } }

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            fm.beginTransaction()
                .replace(R.id.containerFrameLayout, NewFeaturesFragment.newInstance(networkEid))
                .commit()
        }
    }
}
