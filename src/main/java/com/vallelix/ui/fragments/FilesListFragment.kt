/*
 * Shows the files and folders of one directory, fed by FilesListViewModel, with paged loading and
 * optional search. onViewCreated builds the list, whose FileDelegate sends clicks back to the view
 * model. It then subscribes to FilesListState and starts the first load. When hasSearch is set,
 * terms from the activity-scoped SearchViewModel pass through a 400 ms debouncer into loadFiles.
 * handleFilesState draws each state: loading flags, items, empty view, parent-folder header, and
 * event fields read through get(this). The scroll listener reads the isLoading and hasMore flags
 * set there, plus the stored searchQuery, to ask for the next page.
 */
package com.vallelix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.vallelix.extensions.visible as isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.FileDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.emptyToNull
import com.vallelix.extensions.visible
import com.vallelix.ui.activities.FullscreenImageActivity
import com.vallelix.ui.activities.users.FilesActivity
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.argument
import com.vallelix.util.PermissionUtil
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.files.FilesListState
import com.vallelix.viewmodel.files.FilesListViewModel
import com.vallelix.viewmodel.search.SearchViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.vallelix.R

/**
 * Handles displaying a list of files and folders in a single directory.
 *
 * To initialize the FilesListFragment, use
 * {@linkplain com.vallelix.ui.fragments.FilesListFragment#newInstance(java.lang.String, java.lang.String, boolean)}.
 */
class FilesListFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection.inject in onViewCreated, which must run before the view
     * model is obtained from this factory.
     */
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Assigned only after the adapter and click listeners exist. Those lambdas read it at click
     * time, not when they are created, so the order in onViewCreated works.
     */
    private lateinit var viewModel: FilesListViewModel

    private lateinit var adapter: DelegatableAdapter
    /**
     * Overwritten from every state in handleFilesState. The scroll listener also sets it true
     * right away, so further scroll events don't request the same page again before the next state
     * arrives.
     */
    private var isLoading = false
    private var hasMore = true

    /**
     * Last search term received from the search screen, used when loading more items.
     */
    private var searchQuery: String? = null

    /**
     * These three are written by newInstance and read back through the argument delegate.
     */
    private var networkEid: String by argument()
    private var parentFolderEid: String by argument()
    private var hasSearch: Boolean by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_file_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the view model lookup below, which needs viewModelsFactory.
        AndroidSupportInjection.inject(this)

        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            this.layoutManager = layoutManager
            this.adapter = DelegatableAdapter().apply {
                addDelegate(FileDelegate { fileViewModel ->
                    viewModel.onFileClicked(networkEid, fileViewModel, isGlobalSearchResult = hasSearch)
                })
            }.also { this@FilesListFragment.adapter = it }
            setupLoadMoreListener(layoutManager)
        }
        UiUtils.setDefaultProgressBarColor(requireView().findViewById(R.id.horizontalProgressBar))

        requireView().findViewById<LinearLayout>(R.id.rootFolderContainer).setOnClickListener { viewModel.parentFolderClicked() }

        // Scoped to this fragment, unlike the SearchViewModel below, which is scoped to the
        // activity.
        viewModel = ViewModelProviders.of(this, viewModelsFactory).get(FilesListViewModel::class.java)
        viewModel.observeUiState(
            this,
            Observer {
                handleFilesState(it)
            }
        )

        // The first load never carries a search term; later terms arrive only through the
        // debouncer.
        viewModel.initFiles(networkEid, parentFolderEid, searchQuery = null)

        if (hasSearch) {
            // Activity scope lets this fragment share the SearchViewModel with the screen that
            // produces the search terms.
            ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java).observeUiState(
                this,
                Observer { state ->
                    handleSearchState(state)
                }
            )

            requireView().findViewById<TextView>(R.id.emptyContentTitleTextView).setText(R.string.NO_DATA_SEARCH_TITLE)
            requireView().findViewById<TextView>(R.id.emptyContentDescriptionTextView).setText(R.string.GENERIC_SEARCH_NOTHING_FOUND)
            requireView().findViewById<ImageView>(R.id.emptyContentImageView).setImageResource(R.drawable.empty_search)
        }

        // The debouncer is a property created with the fragment, so each new view registers that
        // same instance with its own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(searchDebouncer)
    }

    /**
     * Stores the raw value, which may be empty, for later loadMore calls. loadFiles gets an empty
     * term turned into null.
     */
    private val searchDebouncer = object : Debouncer<String>(400L) {
        override fun onActivated(value: String?) {
            searchQuery = value
            viewModel.loadFiles(networkEid, value?.emptyToNull())
        }
    }

    /**
     * Ignores any state that is not a SearchUiState. ClearedSearch debounces null, so the reload
     * runs with no filter. Search debounces its term.
     */
    private fun handleSearchState(state: UiState) {
        if (state !is SearchUiState) return

        if (state is SearchUiState.ClearedSearch) {
            searchDebouncer.debounce(null)
        } else if (state is SearchUiState.Search) {
            searchDebouncer.debounce(state.searchTerm)
        }
    }

    /**
     * The result is the last expression: the value of ensureStoragePermission, or null when the
     * state is null or no permission request is present.
     */
    private fun handleFilesState(state: FilesListState?): Boolean? = state?.run {
        // Qualified because inside run a bare isLoading names the state's property, not the
        // fragment's.
        this@FilesListFragment.isLoading = isLoading
        hasMore = !isLastPage

        requireView().findViewById<ProgressBar>(R.id.horizontalProgressBar).visible = isLoading
        adapter.setItems(items)

        // Only DOWNLOAD_STARTED maps to a message; any other value shows no snackbar.
        when (showSnackbar.get(this)) {
            FilesListState.SnackbarType.DOWNLOAD_STARTED -> getString(R.string.DOWNLOAD_STARTED)
            else -> null
        }?.let { message ->
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).visible = items.isNotEmpty()
        // With no items while loading, neither the list nor the empty view shows, only the
        // progress bar.
        requireView().findViewById<NestedScrollView>(R.id.emptyViewLayout).visible = items.isEmpty() && !isLoading

        requireView().findViewById<TextView>(R.id.rootFolderNameTextView).text = parentFolderName
        // onBackPressed relies on this visibility to decide whether to go up one folder.
        requireView().findViewById<LinearLayout>(R.id.rootFolderContainer).visible = parentFolderName != null

        navigation.get(this)?.let { playAnimation(it) }

        error.get(this)?.let { ErrorHandler.handleError(requireActivity(), it) }

        openImagesScreen.get(this)?.let { openImages ->
            startActivity(
                FullscreenImageActivity.getStartIntent(
                    requireContext(),
                    openImages.selectedPosition,
                    openImages.imageUrls,
                    openImages.imageNames
                )
            )
        }

        // Opens the folder in a new FilesActivity under the same networkEid.
        openFolderScreen.get(this)?.let { openFolder ->
            startActivity(
                FilesActivity.getIntent(
                    requireContext(),
                    networkEid,
                    openFolder.folderEid,
                    openFolder.folderName
                )
            )
        }

        requestStoragePermission.get(this)?.let { PermissionUtil.ensureStoragePermission(requireActivity()) }
    }

    private fun setupLoadMoreListener(layoutManager: LinearLayoutManager) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isLoading) {
                    // With 30 loaded items and a margin of 5, a page is requested once the last
                    // visible position reaches 25. Without hasMore, scrolling past the last page
                    // would keep requesting.
                    if (hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.items.size - SCROLL_POSITION_MARGIN) {
                        isLoading = true
                        // The current item count serves as the offset of the next page.
                        viewModel.loadMore(networkEid, adapter.items.size, searchQuery)
                    }
                }
            }
        })
    }

    /**
     * IN slides content in from the right and OUT from the left. Only containers that are
     * currently visible are animated.
     */
    private fun playAnimation(direction: FilesListState.NavigationAction) {
        val animRes = when (direction) {
            FilesListState.NavigationAction.IN -> R.anim.quick_slide_in_from_right
            FilesListState.NavigationAction.OUT -> R.anim.quick_slide_in_from_left
        }
        val animation = AnimationUtils.loadAnimation(context, animRes)

        requireView().findViewById<LinearLayout>(R.id.fileListContentView).run {
            if (this.isVisible) {
                this.startAnimation(animation)
            }
        }

        requireView().findViewById<NestedScrollView>(R.id.emptyViewLayout).run {
            if (this.isVisible) {
                this.startAnimation(animation)
            }
        }
    }

    /**
     * Returns false after moving to the parent folder, which happens when the header is visible,
     * and true when there is no parent to return to.
     */
    fun onBackPressed(): Boolean {
        if (requireView().findViewById<LinearLayout>(R.id.rootFolderContainer).visible) {
            viewModel.parentFolderClicked()
            return false
        }

        return true
    }

    /**
     * Clears the stored term first, so later loadMore calls for this folder run unfiltered.
     */
    fun setRootFolder(rootFolderEid: String) {
        searchQuery = null
        viewModel.initFiles(networkEid, rootFolderEid, searchQuery = null)
    }

    companion object {
        /**
         * New items are loaded once the last visible element is within this many positions of the end of the
         * loaded items.
         */
        private const val SCROLL_POSITION_MARGIN = 5

        @JvmStatic
        fun newInstance(networkEid: String, parentFolderEid: String, hasSearch: Boolean = false) = FilesListFragment().apply {
            this.networkEid = networkEid
            this.parentFolderEid = parentFolderEid
            this.hasSearch = hasSearch
        }
    }
}
