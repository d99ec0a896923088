/*
 * Hosts a search screen for one network. The launching intent names the network and a SearchType,
 * and that type picks both the list fragment placed in the frame and the hint shown in the toolbar
 * search field. Typed text goes through a debouncer before it reaches the activity-scoped
 * SearchViewModel, while a submitted query reaches it at once. onCreate must run before
 * onCreateOptionsMenu, because the menu reads the searchType set there.
 */
package com.vallelix.ui.activities.users

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.vallelix.ui.fragments.FilesListFragment
import com.vallelix.ui.fragments.GroupsListFragment
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment
import com.vallelix.ui.fragments.users.UserListFragment
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.search.SearchViewModel

import kotlinx.android.synthetic.main.activity_search_user.*

import nl.vallelix.mymolex.R

class SearchActivity : AppCompatActivity() {

    /**
     * Collapses bursts of text changes into one search. Only the value handed over on activation
     * reaches the view model, which is read at that moment rather than when this field is built.
     */
    private val searchDebounce = object : Debouncer<String>() {
        override fun onActivated(bouncedEntity: String) {
            searchViewModel.search(bouncedEntity)
        }
    }

    /**
     * Obtained through ViewModelProviders with this activity as owner, so it survives
     * configuration changes.
     */
    private lateinit var searchViewModel: SearchViewModel

    /**
     * Assigned only when the options menu is created, so code that runs earlier must not read it.
     */
    private lateinit var searchView: SearchView
    private lateinit var searchType: SearchType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_search_user)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(toolbar)

        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)

        // Without a network id there is nothing to search, so the activity closes before any
        // fragment or menu state is set up.
        val networkEid = intent?.getStringExtra("NETWORK_EID")

        if (networkEid == null) {
            finish()
            return
        }

        // A missing extra falls back to USERS.
        searchType = intent?.getSerializableExtra("SEARCH_TYPE") as SearchType? ?: SearchType.USERS

        // On recreation the fragment manager restores the earlier fragment. A new one is built
        // only on first creation, so the restored one is not swapped for a fresh instance.
        if (savedInstanceState == null) {
            val fragment: Fragment = when (searchType) {
                SearchType.USERS -> UserListFragment.getNetworkUsersInstance(networkEid)
                SearchType.GROUPS -> GroupsListFragment.ofSearch(networkEid)
                SearchType.FILES -> {
                    // Only the files search reads a parent folder; the other types ignore that
                    // extra.
                    val parentFolderEid = intent.getStringExtra("PARENT_FOLDER_EID")
                    FilesListFragment.newInstance(networkEid, parentFolderEid, hasSearch = true)
                }
                SearchType.MY_GROUPS -> GroupNotificationSettingsFragment.ofSearchMyBasicGroups(networkEid)
                SearchType.MY_BUSINESS_UNITS -> GroupNotificationSettingsFragment.ofSearchMyBusinessUnits(networkEid)
                SearchType.MY_DEPARTMENTS -> GroupNotificationSettingsFragment.ofSearchMyDepartments(networkEid)
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.searchListFrameLayout, fragment)
                .commit()
        }

        handleIntent(intent)

        // Registers the debouncer so it follows this activity's lifecycle events.
        lifecycle.addObserver(searchDebounce)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_user_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.search)
        searchView = searchItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        // Removes the default width cap so the field can stretch across the toolbar.
        searchView.maxWidth = Integer.MAX_VALUE

        // Opens the view expanded and not iconified, so the field is ready for input as soon as
        // the screen shows.
        searchView.onActionViewExpanded()
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = false
        // A caller-supplied hint wins. getFilesSearchIntent stores null when no hint is given, so
        // the lookup yields null and the type label is used; for example, FILES falls back to
        // MENU_ITEM_FILES.
        val searchHint = intent.extras?.getString("SEARCH_HINT")
        val hintStringRawId = searchHint
            ?: when (searchType) {
                SearchType.GROUPS, SearchType.MY_GROUPS -> getString(R.string.MENU_ITEM_GROUPS)
                SearchType.USERS -> getString(R.string.MENU_ITEM_PERSONS)
                SearchType.FILES -> getString(R.string.MENU_ITEM_FILES)
                SearchType.MY_BUSINESS_UNITS -> getString(R.string.NOTIFICATION_TITLE_business_unit)
                SearchType.MY_DEPARTMENTS -> getString(R.string.NOTIFICATION_TITLE_department)
            }
        // The chosen label is formatted into the SEARCH_IN_HINT template.
        searchView.queryHint = getString(R.string.SEARCH_IN_HINT, hintStringRawId)
        val editFrame = searchView.findViewById(R.id.search_edit_frame) as LinearLayout
        val params = editFrame.layoutParams as LinearLayout.LayoutParams
        // Drops the left margin of the edit frame inside the search view.
        params.leftMargin = 0

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting searches immediately and skips the debounce delay.
            override fun onQueryTextSubmit(p0: String?): Boolean {
                searchViewModel.search(p0)
                return true
            }

            // Each change goes to the debouncer instead of searching directly. Returning true
            // marks the event as handled.
            override fun onQueryTextChange(p0: String?): Boolean {
                searchDebounce.debounce(p0.toString())
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation closes the screen and hides the keyboard first, so it does not linger
            // over the previous screen.
            android.R.id.home -> {
                UiUtils.hideSoftKeyboard(this)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Search intents delivered to the running instance are routed through the same handling as the
     * launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Only ACTION_SEARCH intents are acted on. The query is copied into the field, and passing
     * false to setQuery means no submit fires.
     */
    private fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchView.setQuery(query, false)
        }
    }

    override fun onBackPressed() {
        UiUtils.hideSoftKeyboard(this)
        super.onBackPressed()
    }

    /**
     * Travels through the intent as a serializable extra. Each value selects both a fragment and a
     * default hint label.
     */
    enum class SearchType {
        USERS,
        GROUPS,
        FILES,
        MY_GROUPS,
        MY_BUSINESS_UNITS,
        MY_DEPARTMENTS
    }

    /**
     * Each factory sets the network id and the matching search type; without the network id the
     * activity finishes at once.
     */
    companion object {
        @JvmStatic
        fun getUserSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.USERS)
            return intent
        }

        @JvmStatic
        fun getGroupsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.GROUPS)
            return intent
        }

        @JvmStatic
        fun getFilesSearchIntent(context: Context, networkEid: String, parentFolderEid: String, searchHint: String? = null): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.FILES)
            intent.putExtra("PARENT_FOLDER_EID", parentFolderEid)
            intent.putExtra("SEARCH_HINT", searchHint)
            return intent
        }

        @JvmStatic
        fun getMyBasicGroupsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.MY_GROUPS)
            return intent
        }

        @JvmStatic
        fun getMyBusinessUnitsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.MY_BUSINESS_UNITS)
            return intent
        }

        @JvmStatic
        fun getMyDepartmentsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.MY_DEPARTMENTS)
            return intent
        }
    }
}
