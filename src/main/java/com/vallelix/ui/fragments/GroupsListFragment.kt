/*
 * Shows one paged list of groups, chosen by groupsType. GroupsListViewModel loads the pages and a
 * DelegatableAdapter shows them. loadData prepares the list and loadMore asks for items from an
 * offset; onChanged copies the items, the loading flag and the hasMore flag back, and the scroll
 * listener uses those flags to ask for the next page. For SEARCH, loading waits for the host's
 * SearchViewModel, and each term goes through a debouncer that restarts the list at offset 0.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.emptyToNull
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.OrganizationActivity
import com.vallelix.ui.models.GroupItemUiModel
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.usecase.StringProvider
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.groups.GroupsListState
import com.vallelix.viewmodel.groups.GroupsListViewModel
import com.vallelix.viewmodel.search.SearchViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * One list of groups, a page at a time: the user's groups, the network's groups, the user's
 * business units or departments, the local departments of one business unit, or the groups
 * matching the term typed in the host search screen. A business unit opens its departments;
 * any other group opens the group.
 */
class GroupsListFragment : Fragment(), Observer<GroupsListState> {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private lateinit var viewModel: GroupsListViewModel

    private var networkEid: String by argument()
    /**
     * Picks both the list the view model loads and what a tapped row opens.
     */
    private var groupsType: GroupsCollectionType by argument()
    /**
     * Null for every list except MY_LOCAL_DEPARTMENTS, where it holds the business unit's eid.
     */
    private var parentEid: String? by argumentOrNull()
    /**
     * Passed to loadMore; it is true only when ofMyLocalDepartments is given true.
     */
    private var isAdmin: Boolean by argument()

    private val groupsAdapter = DelegatableAdapter()
    /**
     * True from the moment a page is asked for until a state says otherwise, which blocks a second
     * request in the meantime.
     */
    private var isLoading = false
    /**
     * Starts true so the first scroll may ask for more before any state has arrived.
     */
    private var hasMore = true
    /**
     * The current search term. It stays null for every type but SEARCH, and after the search is
     * cleared.
     */
    private var searchQuery: String? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_groups_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        groupsAdapter.addDelegate(GroupItemDelegate(::openGroup))
        val layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(nl.vallelix.vallelix.R.id.groupsRecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = groupsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Loads when the last visible row is within SCROLL_POSITION_MARGIN of the end:
                    // with 20 rows, positions 15 and later trigger a request from offset 20.
                    if (!isLoading && hasMore &&
                        layoutManager.findLastVisibleItemPosition() >= groupsAdapter.items.size - SCROLL_POSITION_MARGIN
                    ) {
                        // Set at once so the same page is not asked for twice; the next state
                        // overwrites it.
                        isLoading = true
                        loadMore(groupsAdapter.items.size)
                    }
                }
            })
        }

        viewModel = ViewModelProviders.of(this, viewModelsFactory).get(GroupsListViewModel::class.java)
        viewModel.observeUiState(viewLifecycleOwner, this)

        // The SearchViewModel comes from the activity, so this fragment sees the same instance as
        // the host search screen.
        if (groupsType == GroupsCollectionType.SEARCH) {
            // Nothing is listed until a term is typed in the host search screen.
            ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
                .observeUiState(viewLifecycleOwner, Observer { handleSearchState(it) })
            viewLifecycleOwner.lifecycle.addObserver(searchDebouncer)
            view.findViewById<TextView>(nl.vallelix.vallelix.R.id.groupsEmptyTextView).setText(R.string.NO_DATA_SEARCH_TITLE)
        } else {
            // loadData comes first, then loadMore(0) asks for the first page; the debouncer does
            // the same for each new term.
            viewModel.loadData(networkEid, groupsType, parentEid)
            loadMore(0)
        }
    }

    /**
     * Built with the fragment, before onViewCreated runs, so it is ready when the search branch
     * uses it. Each activation takes the latest term through emptyToNull and restarts the list at
     * offset 0.
     */
    private val searchDebouncer = object : Debouncer<String>(400L) {
        override fun onActivated(value: String?) {
            searchQuery = value?.emptyToNull()
            viewModel.loadData(networkEid, groupsType, parentEid)
            loadMore(0)
        }
    }

    private fun handleSearchState(state: UiState) {
        // Other UiState kinds are ignored. Clearing debounces null, so the reload after it runs
        // without a term.
        when (state) {
            is SearchUiState.ClearedSearch -> searchDebouncer.debounce(null)
            is SearchUiState.Search -> searchDebouncer.debounce(state.searchTerm)
        }
    }

    private fun loadMore(offset: Int) {
        viewModel.loadMore(networkEid, groupsType, parentEid, isAdmin, offset, searchQuery)
    }

    override fun onChanged(state: GroupsListState?) {
        if (state == null) return
        val view = view ?: return
        // These flags end the isLoading set by the scroll listener and decide whether it may ask
        // again.
        isLoading = state.isLoading
        hasMore = state.hasMore
        groupsAdapter.setItems(state.items)
        view.findViewById<ProgressBar>(nl.vallelix.vallelix.R.id.groupsProgressBar).setVisible(state.isLoading)
        // The empty view waits until loading is over, so it does not show during the first
        // request.
        view.findViewById<NestedScrollView>(nl.vallelix.vallelix.R.id.emptyViewLayout)
            .setVisible(state.items.isEmpty() && !state.isLoading)
        state.error.get(state)?.let { ErrorHandler.handleError(requireActivity(), it) }
    }

    private fun openGroup(item: GroupItemUiModel) {
        // A business unit opens its organization screen with the whole row; any other group opens
        // the group screen by its eid.
        if (groupsType == GroupsCollectionType.MY_BUSINESS_UNITS) {
            startActivity(OrganizationActivity.getStartIntent(requireContext(), networkEid, item))
        } else {
            startActivity(GroupActivity.getStartIntent(requireContext(), networkEid, item.eid))
        }
    }

    /**
     * A group row: its name, and the user's role when the user is an admin.
     */
    private class GroupItemDelegate(
        private val onClick: (GroupItemUiModel) -> Unit
    ) : AdapterDelegate<GroupItemUiModel, GroupItemDelegate.ViewHolder> {

        /**
         * The class's hash code serves as the view type, so every GroupItemUiModel row shares one
         * type.
         */
        override fun getViewType() = GroupItemUiModel::class.java.hashCode()

        override fun isForViewType(item: Any, position: Int) = item is GroupItemUiModel

        override fun onCreateViewHolder(parent: ViewGroup) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_group_item, parent, false))

        override fun onBindViewHolder(item: GroupItemUiModel, holder: ViewHolder) = holder.bind(item)

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private lateinit var item: GroupItemUiModel

            init {
                // Set once, this listener reads the item from the latest bind, so a recycled
                // holder opens the row it now shows.
                itemView.setOnClickListener { onClick(item) }
                itemView.findViewById<View>(nl.vallelix.vallelix.R.id.statusContainerLinearLayout).setVisible(false)
            }

            fun bind(item: GroupItemUiModel) {
                this.item = item
                itemView.findViewById<TextView>(nl.vallelix.vallelix.R.id.groupNameTextView).text = item.name
                itemView.findViewById<TextView>(nl.vallelix.vallelix.R.id.groupDesctiptionTextView).apply {
                    // This isAdmin is the row's own role, not the fragment's argument. Only the
                    // exact string "admin" shows the role text; any other role hides the line.
                    val isAdmin = item.role == GROUP_ROLE_ADMIN
                    text = if (isAdmin) context.getString(R.string.GROUP_ROLE_ADMIN) else null
                    setVisible(isAdmin)
                }
            }
        }
    }

    companion object {
        /**
         * How many rows before the end the next page is asked for.
         */
        private const val SCROLL_POSITION_MARGIN = 5
        private const val GROUP_ROLE_ADMIN = "admin"

        /**
         * parentEid and isAdmin default to null and false for lists other than local departments.
         */
        private fun of(networkEid: String, groupsType: GroupsCollectionType, parentEid: String? = null, isAdmin: Boolean = false) =
            GroupsListFragment().apply {
                this.networkEid = networkEid
                this.groupsType = groupsType
                this.parentEid = parentEid
                this.isAdmin = isAdmin
            }

        @JvmStatic
        fun ofMyGroups(networkEid: String) = of(networkEid, GroupsCollectionType.MY_GROUPS)

        @JvmStatic
        fun ofMyBasicGroups(networkEid: String) = of(networkEid, GroupsCollectionType.MY_NON_ENTERPRISE_GROUPS)

        @JvmStatic
        fun ofNetwork(networkEid: String) = of(networkEid, GroupsCollectionType.NON_ENTERPRISE_GROUPS)

        /**
         * The business units the user belongs to.
         */
        @JvmStatic
        fun ofMyEnterpriseGroups(networkEid: String) = of(networkEid, GroupsCollectionType.MY_BUSINESS_UNITS)

        /**
         * The departments the user belongs to.
         */
        @JvmStatic
        fun ofMyEnterpriseTeams(networkEid: String) = of(networkEid, GroupsCollectionType.MY_DEPARTMENTS)

        /**
         * Lists nothing until the host search screen reports a term or clears it.
         */
        @JvmStatic
        fun ofSearch(networkEid: String) = of(networkEid, GroupsCollectionType.SEARCH)

        /**
         * The local departments of one business unit; isAdmin tells whether the user administers
         * that unit.
         */
        @JvmStatic
        fun ofMyLocalDepartments(networkEid: String, parentEid: String, isAdmin: Boolean) =
            of(networkEid, GroupsCollectionType.MY_LOCAL_DEPARTMENTS, parentEid, isAdmin)
    }
}
