/*
 * Shows one paged list of users and keeps the paging bookkeeping itself. users holds every row
 * loaded so far, isLoading blocks overlapping requests and hasMore stops requests after the last
 * page. The scroll listener, the debounced search term and the first load all go through
 * loadUsers. onChanged turns the view model's answers into rows, progress, the empty view and the
 * tab count.
 */
package com.vallelix.ui.fragments.users

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.emptyToNull
import com.vallelix.extensions.setVisible
import com.vallelix.model.User
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.fragments.TabbedUserListFragment
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.ui.state.user.UserListUiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.search.SearchViewModel
import com.vallelix.viewmodel.user.UserListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * One list of users, a page at a time: the people of the network or an organization, the likers
 * of a message, or the readers or non-readers of a news item. In a search screen it follows the
 * search term typed there. Tapping a user opens the profile.
 */
class UserListFragment : Fragment(), Observer<UserListUiState> {

    /**
     * Set in onAttach, before any view exists, and used to build the view model in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: UserListViewModel

    private var networkEid: String by argument()
    private var collectionType: UsersCollectionType by argument()
    /**
     * Only newInstance sets it; it is passed through to the view model as it stands.
     */
    private var parentEid: String? by argumentOrNull()

    /**
     * Position of this list in a TabbedUserListFragment, which shows the user count in the tab.
     */
    private var tabIndex: Int by argument()
    /**
     * When true, the list waits for the search screen's term instead of loading at once.
     */
    private var hasSearch: Boolean by argument()

    private val usersAdapter = DelegatableAdapter()
    /**
     * Holds all rows loaded so far. The adapter gets a copy each time, and the size is the offset
     * of the next page.
     */
    private val users = mutableListOf<UserUiModel>()
    /**
     * Set before a request goes out and cleared by every answer except Loading, so scrolling does
     * not request the same page twice.
     */
    private var isLoading = false
    /**
     * Cleared by AllUsersLoaded or Empty and set again only when a load starts from offset 0.
     */
    private var hasMore = true
    /**
     * Null means no filter, because the debouncer turns an empty term into null.
     */
    private var searchQuery: String? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_user_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate passes the tapped user, whose eid opens that profile within the current
        // network.
        usersAdapter.addDelegate(UserAdapterDelegate(UserListAdapter.ItemType.USERS, onClick = {
            startActivity(UserActivity.getStartIntent(requireContext(), networkEid, it.eid))
        }))
        val layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(nl.vallelix.vallelix.R.id.usersRecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = usersAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Example: with 20 users loaded, reaching position 15 or beyond asks for the
                    // page at offset 20, unless a request is already running or the end was
                    // reached.
                    if (!isLoading && hasMore &&
                        layoutManager.findLastVisibleItemPosition() >= users.size - SCROLL_POSITION_MARGIN
                    ) {
                        loadUsers(users.size)
                    }
                }
            })
        }

        // Scoped to this fragment, so each tab has its own UserListViewModel.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserListViewModel::class.java)
        viewModel.observeUiState(viewLifecycleOwner, this)

        if (hasSearch) {
            // The search term is typed in the host search screen, whose view model is shared.
            ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
                .observeUiState(viewLifecycleOwner, Observer { handleSearchState(it) })
            // The debouncer is registered as an observer of the view lifecycle. No load starts
            // here; the first one waits for a search state.
            viewLifecycleOwner.lifecycle.addObserver(searchDebouncer)
        } else {
            loadUsers(0)
        }
    }

    /**
     * Each activation stores the term, with empty turned into null, and restarts the list from
     * offset 0 with it.
     */
    private val searchDebouncer = object : Debouncer<String>(400L) {
        override fun onActivated(value: String?) {
            searchQuery = value?.emptyToNull()
            loadUsers(0)
        }
    }

    private fun handleSearchState(state: UiState) {
        // A cleared search is debounced as a null term; any other search state is ignored.
        when (state) {
            is SearchUiState.ClearedSearch -> searchDebouncer.debounce(null)
            is SearchUiState.Search -> searchDebouncer.debounce(state.searchTerm)
        }
    }

    /**
     * Offset 0 starts the list again.
     */
    private fun loadUsers(offset: Int) {
        isLoading = true
        // Example: loadUsers(0) empties users and allows paging again before asking. loadUsers(20)
        // keeps the 20 rows, and onChanged appends what comes back.
        if (offset == 0) {
            users.clear()
            hasMore = true
        }
        // The answer arrives through onChanged.
        viewModel.getUsers(networkEid, parentEid, searchQuery, collectionType, offset)
    }

    override fun onChanged(state: UserListUiState?) {
        // A state delivered while there is no view is dropped.
        val view = view ?: return
        val progressBar = view.findViewById<ProgressBar>(nl.vallelix.vallelix.R.id.usersProgressBar)
        val emptyView = view.findViewById<NestedScrollView>(nl.vallelix.vallelix.R.id.emptyViewLayout)
        when (state) {
            UserListUiState.Loading -> {
                isLoading = true
                progressBar.setVisible(true)
            }
            is UserListUiState.Success -> {
                isLoading = false
                progressBar.setVisible(false)
                // Each page is appended to the rows already shown, and the adapter gets a fresh
                // copy. The tab shows the total carried by the state rather than the number
                // loaded.
                users.addAll(state.users.map { it.toUiModel() })
                usersAdapter.setItems(users.toList())
                emptyView.setVisible(users.isEmpty())
                (parentFragment as? TabbedUserListFragment)?.onTitleCountUpdated(tabIndex, state.total)
            }
            UserListUiState.AllUsersLoaded -> {
                isLoading = false
                // Marks the end of the list: no more scroll requests until a load from offset 0.
                hasMore = false
                progressBar.setVisible(false)
                emptyView.setVisible(users.isEmpty())
            }
            UserListUiState.Empty -> {
                // Empty also ends paging. The tab count falls back to the rows already held, which
                // is zero after a fresh load.
                isLoading = false
                hasMore = false
                progressBar.setVisible(false)
                usersAdapter.setItems(users.toList())
                emptyView.setVisible(users.isEmpty())
                (parentFragment as? TabbedUserListFragment)?.onTitleCountUpdated(tabIndex, users.size)
            }
            is UserListUiState.DisplayTerms -> {
                isLoading = false
                progressBar.setVisible(false)
                // The error handler asks the user to accept the network's terms first.
                ErrorHandler.handleError(requireActivity(), state.apiError)
            }
            is UserListUiState.Error -> {
                isLoading = false
                progressBar.setVisible(false)
                ErrorHandler.handleError(requireActivity(), state.throwable)
            }
            null -> Unit
        }
    }

    /**
     * A missing full name becomes an empty string, so the row always has a name.
     */
    private fun User.toUiModel() = UserUiModel(
        eid = eid,
        name = fullName.orEmpty(),
        avatarUri = avatarThumbnailUrl,
        jobTitle = jobTitle,
        isExternal = isExternal
    )

    companion object {
        // The number of rows before the end at which the next page is requested.
        private const val SCROLL_POSITION_MARGIN = 5

        /**
         * All users of the network, following the search term of the host search screen.
         */
        @JvmStatic
        fun getNetworkUsersInstance(networkEid: String) = UserListFragment().apply {
            this.networkEid = networkEid
            this.collectionType = UsersCollectionType.NETWORK
            this.tabIndex = 0
            this.hasSearch = true
        }

        @JvmStatic
        fun newInstance(networkEid: String, collectionType: UsersCollectionType, parentEid: String?, tabIndex: Int) =
            UserListFragment().apply {
                this.networkEid = networkEid
                this.collectionType = collectionType
                this.parentEid = parentEid
                this.tabIndex = tabIndex
                // Lists built here load at once and never follow a search term.
                this.hasSearch = false
            }
    }
}
