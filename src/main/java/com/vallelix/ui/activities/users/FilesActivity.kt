/*
 * Hosts a FilesListFragment that lists one folder of a network. The title is the folder's name
 * when one is given and the files menu label otherwise. The network and folder ids travel as
 * intent extras set by getIntent. The search item forwards both ids to SearchActivity, and Up
 * hides the keyboard before closing.
 */
package com.vallelix.ui.activities.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.vallelix.ui.fragments.FilesListFragment
import com.vallelix.util.UiUtils

import kotlinx.android.synthetic.main.activity_simple_container.*

import nl.vallelix.mymolex.R

class FilesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_simple_container)

        // getIntent stores parentFolderName even when it is null, so a null name reaches this line
        // and falls back to the default title.
        val parentFolderName = intent.extras?.getString(PARENT_FOLDER_NAME) ?: getString(R.string.MENU_ITEM_FILES)

        toolbar.title = parentFolderName

        UiUtils.updateToolbarBgColors(toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        var networkEid = intent?.getStringExtra(NETWORK_EID)
        // Without a network id there is nothing to list, so the activity closes before any
        // fragment is added.
        if (networkEid == null) {
            finish()
            return
        }

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            val fragment = FilesListFragment.newInstance(networkEid, intent.getStringExtra(PARENT_FOLDER_EID))
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            transaction.commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_search_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                // Both !! checks pass when the activity is started through getIntent, which always
                // stores both ids; a missing extra throws here.
                startActivity(SearchActivity.getFilesSearchIntent(this, intent.getStringExtra(NETWORK_EID)!!,
                    intent.getStringExtra(PARENT_FOLDER_EID)!!))
                true
            }
            android.R.id.home -> {
                UiUtils.hideSoftKeyboard(this)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val PARENT_FOLDER_EID = "PARENT_FOLDER_EID"
        private const val PARENT_FOLDER_NAME = "PARENT_FOLDER_NAME"

        /**
         * Only parentFolderName is optional, and onCreate and the search item depend on the two
         * ids.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            networkEid: String,
            parentFolderEid: String,
            parentFolderName: String? = null
        ): Intent {
            val intent = Intent(context, FilesActivity::class.java)
            intent.putExtra(NETWORK_EID, networkEid)
            intent.putExtra(PARENT_FOLDER_EID, parentFolderEid)
            intent.putExtra(PARENT_FOLDER_NAME, parentFolderName)
            return intent
        }
    }
}
