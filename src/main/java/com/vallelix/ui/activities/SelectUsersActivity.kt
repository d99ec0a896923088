/*
 * Lets the user pick users from one network and returns their eids to the calling activity. One of
 * the three newIntent factories packs the options into extras, and the lazy properties read them
 * back on first access. Taps, search text and scrolling are forwarded to SelectUsersViewModel. Its
 * state comes back through onChanged, which redraws both lists and the progress bar and reacts to
 * the selection, error and load-more fields. Tapping done, or making one pick in single-selection
 * mode, runs collectResultAndFinish, which checks the minimum count and then sets the result.
 */
package com.vallelix.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.facebook.react.bridge.ReadableMap
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.controller.reactnative.ReactActivityManager
import com.vallelix.controller.web_app.VallelixAppApiBridge
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.emptyToNull
import com.vallelix.extensions.setVisible
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.UiUtils
import com.vallelix.util.unsafeLazy
import com.vallelix.viewmodel.selectusers.SelectUsersState
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_select_users.*
import nl.vallelix.mymolex.R
import org.json.JSONObject

class SelectUsersActivity : AppCompatActivity(), Observer<SelectUsersState> {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SelectUsersViewModel

    /**
     * Required extra: if it is absent, the non-null cast throws on first access, which happens in
     * the first ViewModel call in onCreate.
     */
    private val networkEid by unsafeLazy { intent.extras?.get(NETWORK_EID) as String }
    /**
     * Falls back to 1 when the extra is absent, e.g. when a React or JSON caller omits
     * numRequiredUsers.
     */
    private val numRequiredUsers by unsafeLazy { intent.extras?.get(NUM_REQUIRED_USERS) as Int? ?: 1 }
    private val titleExtra by unsafeLazy { intent.extras?.get(TITLE) as String? }
    private val searchHint by unsafeLazy { intent.extras?.get(SEARCH_HINT) as String? }
    /**
     * Multiple selection is the default; only an explicit false switches to finish-on-first-pick.
     */
    private val selectMultiple by unsafeLazy { intent.extras?.get(SELECT_MULTIPLE) as Boolean? ?: true }
    /**
     * Eids to leave out of the list; they are passed to both init and every search reload.
     */
    private val filteredEids: List<String> by unsafeLazy {
        intent.extras?.getStringArrayList(FILTERED_USERS_EIDS) ?: emptyList()
    }
    /**
     * Eids selected on entry; the same key is reused for the result extra.
     */
    private val preSelectedEids: List<String> by unsafeLazy {
        intent.extras?.getStringArrayList(SELECTED_USERS_EIDS) ?: emptyList()
    }

    /**
     * Besides showing the chosen users, this adapter's items are the source of the returned eids.
     */
    private val selectedUsersAdapter = DelegatableAdapter()
    private val allUsersAdapter = DelegatableAdapter()
    /**
     * The lambda reads viewModel and searchQuery only when it runs, so it is safe to build before
     * onCreate assigns viewModel, and each page continues the current search.
     */
    private val loadMoreListener = LoadMoreListener(allUsersAdapter) {
        viewModel.loadMore(networkEid, searchQuery)
    }
    /**
     * Each debounce call from the query listener restarts the wait. Only the last value reaches
     * onActivated, which stores it as the shared query and reloads from scratch. The emptyToNull
     * extension is applied first, so clearing the field reloads the unfiltered list.
     */
    private val searchDebounce = object : Debouncer<String>(400) {
        override fun onActivated(value: String) {
            searchQuery = value.emptyToNull()
            viewModel.loadData(networkEid, searchQuery, filteredEids)
        }
    }

    /**
     * Written by the search debouncer and read by the load-more listener, so paging and searching
     * stay on the same query.
     */
    private var searchQuery: String?         = null
    /**
     * Stays null until the options menu exists, which is why onChanged uses safe calls on it.
     */
    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModelFactory is read below.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_select_users)

        toolbar.title = titleExtra ?: getString(R.string.SELECT_USERS_TITLE)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(toolbar)

        UiUtils.setDefaultProgressBarColor(horizontalProgressBar)

        selectedUsersRecycler.adapter = selectedUsersAdapter
        selectedUsersRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        allUsersRecycler.adapter = allUsersAdapter
        allUsersRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The row tap in the full list and the remove button on a chip both call toggleSelection,
        // so either one adds or removes that user.
        allUsersAdapter.addDelegate(UserAdapterDelegate(
            UserListAdapter.ItemType.USERS,
            onClick = { viewModel.toggleSelection(it) }
        ))
        selectedUsersAdapter.addDelegate(UserAdapterDelegate(
            UserListAdapter.ItemType.SELECTED,
            onRemoveClick = { viewModel.toggleSelection(it) }
        ))

        // Adapters and delegates are attached before observing, so the first state delivered can
        // be rendered. init receives the intent lists once the observer is in place.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(SelectUsersViewModel::class.java)
                .apply {
                    observeUiState(this@SelectUsersActivity, this@SelectUsersActivity)
                    init(networkEid, filteredEids, preSelectedEids)
                }

        allUsersRecycler.addOnScrollListener(loadMoreListener)
        lifecycle.addObserver(searchDebounce)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_participants, menu)
        val searchMenuItem = menu.findItem(R.id.search)

        searchView = (searchMenuItem.actionView as SearchView).apply {
            // Lets the expanded search field take the whole toolbar width instead of the default
            // maximum.
            maxWidth = Integer.MAX_VALUE
            setIconifiedByDefault(true)
            queryHint = searchHint ?: getString(R.string.SEARCH_IN_HINT, getString(R.string.MENU_ITEM_PERSONS))
            // Drop the default left inset of the search field
            val searchFrame: LinearLayout = findViewById(R.id.search_edit_frame)
            val frameParams = searchFrame.layoutParams as LinearLayout.LayoutParams
            frameParams.leftMargin = 0
            // Submit and typing both go through the debouncer, so pressing enter does not bypass
            // the delay. Returning true marks both events as handled.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(s: String): Boolean {
                    searchDebounce.debounce(s)
                    return true
                }

                override fun onQueryTextChange(s: String): Boolean {
                    searchDebounce.debounce(s)
                    return true
                }
            })
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation never calls setResult, so the caller gets Android's default canceled
            // result.
            android.R.id.home -> {
                UiUtils.hideSoftKeyboard(this)
                finish()
            }
            R.id.done -> collectResultAndFinish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * A null state is ignored; otherwise every field below is taken from the new state.
     */
    override fun onChanged(state: SelectUsersState?) {
        state?.run {
            // Animates layout changes such as the selected row and the progress bar appearing.
            // Both recyclers' children are excluded so their item changes are left to the
            // adapters' diff updates.
            TransitionManager.beginDelayedTransition(
                rootView,
                AutoTransition().apply {
                    excludeChildren(R.id.allUsersRecycler, true)
                    excludeChildren(R.id.selectedUsersRecycler, true)
                })

            // These flags are set before trigger below, so a triggered check sees the current
            // loading state and page availability.
            loadMoreListener.isLoading = isLoading
            loadMoreListener.hasMore = hasMore

            // Each adapter is diffed from its current items to the new list rather than fully
            // reset.
            selectedUsersAdapter.setItemsWithDiffs(selectedUsers, CommonDiffUtilCallback(selectedUsersAdapter.items, selectedUsers))
            allUsersAdapter.setItemsWithDiffs(allUsers, CommonDiffUtilCallback(allUsersAdapter.items, allUsers))

            selectedUsersViews.setVisible(selectedUsers.isNotEmpty())
            horizontalProgressBarContainer.setVisible(isLoading)

            error.get(this)?.let { ErrorHandler.handleError(this@SelectUsersActivity, it) }

            // When the state carries a value here, the listener is asked to check the list right
            // away instead of waiting for the next scroll.
            if (checkLoadMore.get(this) != null) {
                loadMoreListener.trigger(allUsersRecycler)
            }
            // After a user is added, the query is cleared and the search is collapsed. The chip
            // row then scrolls to the last position, e.g. with 3 selected users it scrolls to
            // position 2.
            if (selectionAdded.get(this) != null) {
                searchView?.setQuery(null, false)
                searchView?.isIconified = true
                selectedUsersRecycler.scrollToPosition(selectedUsers.size - 1)
            }
            // In single selection mode the first picked user completes the screen
            if (!selectMultiple && selectedUsers.size == 1) {
                // The count check still applies: with numRequiredUsers 1 the first pick finishes,
                // but with 2 in single mode the toast appears and the screen stays open.
                collectResultAndFinish()
            }
        }
    }

    /**
     * Reads eids from the displayed chips rather than the ViewModel. The cast assumes every item
     * in that adapter is a UserUiModel.
     */
    private fun collectResultAndFinish() {
        val eids = selectedUsersAdapter.items.map { (it as UserUiModel).eid }
        // For example, with 2 required and 1 selected, a plural-aware message is shown and the
        // activity stays open.
        if (eids.size < numRequiredUsers) {
            val errorString = resources.getQuantityString(
                R.plurals.ERROR_NOT_ENOUGH_USERS_SELECTED, numRequiredUsers, numRequiredUsers)
            Toast.makeText(this@SelectUsersActivity, errorString, Toast.LENGTH_SHORT).show()
            return
        }
        // Wrapped in an ArrayList because putStringArrayListExtra needs one; callers read the
        // result under SELECTED_USERS_EIDS.
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(SELECTED_USERS_EIDS, ArrayList(eids)))
        finish()
    }

    /**
     * Private keys shared by the factories, the lazy readers and the result extra, so any change
     * must stay consistent across all three.
     */
    companion object {
        private const val NETWORK_EID           = "NETWORK_EID"
        private const val FILTERED_USERS_EIDS   = "FILTERED_USERS_EIDS"
        private const val SELECTED_USERS_EIDS   = "SELECTED_USERS_EIDS"
        private const val NUM_REQUIRED_USERS    = "NUM_REQUIRED_USERS"
        private const val TITLE                 = "TITLE"
        private const val SEARCH_HINT           = "SEARCH_HINT"
        private const val SELECT_MULTIPLE       = "SELECT_MULTIPLE"

        /**
         * Always writes every extra. A null title or hint is stored as null, so the lazy readers
         * fall back to the default resource strings. Collections are copied into ArrayLists so
         * they can be read with getStringArrayList.
         */
        fun newIntent(
            context: Context,
            networkEid: String,
            filteredIds: Collection<String> = emptyList(),
            selectedEids: Collection<String> = emptyList(),
            numRequiredUsers: Int = 1,
            title: String? = null,
            searchHint: String? = null,
            selectMultiple: Boolean = true
        ): Intent {
            return Intent(context, SelectUsersActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(FILTERED_USERS_EIDS, ArrayList(filteredIds))
                .putExtra(SELECTED_USERS_EIDS, ArrayList(selectedEids))
                .putExtra(NUM_REQUIRED_USERS, numRequiredUsers)
                .putExtra(SELECT_MULTIPLE, selectMultiple)
                .putExtra(SEARCH_HINT, searchHint)
                .putExtra(TITLE, title)
        }

        /**
         * Writes only the keys present in the React map, so absent ones take the defaults of the
         * lazy properties. No search hint is read from this map.
         */
        fun newIntent(
            context: Context,
            networkEid: String,
            reactParams: ReadableMap
        ): Intent {
            return Intent(context, SelectUsersActivity::class.java).apply {
                putExtra(NETWORK_EID, networkEid)
                if (reactParams.hasKey("excludedUserIds")) {
                    putExtra(
                        FILTERED_USERS_EIDS,
                        ReactActivityManager.readableArrayToStringList(reactParams.getArray("excludedUserIds"))
                    )
                }
                if (reactParams.hasKey("numRequiredUsers")) {
                    putExtra(NUM_REQUIRED_USERS, reactParams.getInt("numRequiredUsers"))
                }
                if (reactParams.hasKey("selectMultiple")) {
                    putExtra(SELECT_MULTIPLE, reactParams.getBoolean("selectMultiple"))
                }
                if (reactParams.hasKey("selectedUserIds")) {
                    putExtra(SELECTED_USERS_EIDS, ReactActivityManager.readableArrayToStringList(reactParams.getArray("selectedUserIds")))
                }
                if (reactParams.hasKey("title")) {
                    putExtra(TITLE, reactParams.getString("title"))
                }
            }
        }

        /**
         * Same mapping as the React variant, applied to JSON keys. The getInt, getBoolean,
         * getString and getJSONArray calls throw JSONException when a present key holds a value
         * they cannot convert.
         */
        fun newIntent(
            context: Context,
            networkEid: String,
            jsonObject: JSONObject
        ): Intent {
            return Intent(context, SelectUsersActivity::class.java).apply {
                putExtra(NETWORK_EID, networkEid)
                if (jsonObject.has("excludedUserIds")) {
                    putExtra(
                        FILTERED_USERS_EIDS,
                        VallelixAppApiBridge.getStringListFromJsonArray(jsonObject.getJSONArray("excludedUserIds"))
                    )
                }
                if (jsonObject.has("numRequiredUsers")) {
                    putExtra(NUM_REQUIRED_USERS, jsonObject.getInt("numRequiredUsers"))
                }
                if (jsonObject.has("selectMultiple")) {
                    putExtra(SELECT_MULTIPLE, jsonObject.getBoolean("selectMultiple"))
                }
                if (jsonObject.has("selectedUserIds")) {
                    putExtra(
                        SELECTED_USERS_EIDS,
                        VallelixAppApiBridge.getStringListFromJsonArray(jsonObject.getJSONArray("selectedUserIds"))
                    )
                }
                if (jsonObject.has("title")) {
                    putExtra(TITLE, jsonObject.getString("title"))
                }
            }
        }
    }
}
