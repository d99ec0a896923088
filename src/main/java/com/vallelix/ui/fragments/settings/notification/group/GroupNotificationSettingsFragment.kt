/*
 * Shows one collection of the user's groups with notification toggles, loading further pages as
 * the list scrolls. Taps on the header or on a row's indicator go to the view model, and a tap on
 * the rest of a row opens GroupActivity. States come back through onChanged, which diffs the rows,
 * updates the paging flags, pushes the title to the host and reports loaded data. The host may
 * implement TitleListener and DataLoadingListener; both are optional and are dropped on detach.
 */
package com.vallelix.ui.fragments.settings.notification.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.model.domain.GroupsCollectionType
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.settings.notification.TitleListener
import com.vallelix.ui.activities.users.SearchActivity
import com.vallelix.ui.fragments.settings.notification.DataLoadingListener
import com.vallelix.ui.state.UiStateRender
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.argument
import com.vallelix.viewmodel.search.SearchViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * Lists the user's groups of one collection with a notification toggle each, and for the
 * structured collections a toggle for all of them on top. The search variants take their term
 * from the host's SearchViewModel.
 */
class GroupNotificationSettingsFragment : Fragment(), UiStateRender<GroupNotificationSettingsState>,
    Observer<GroupNotificationSettingsState> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: GroupNotificationSettingsViewModel

    private lateinit var adapter: DelegatableAdapter

    private lateinit var loadMoreListener: LoadMoreListener

    private var networkEid: String by argument()
    private var groupsType: GroupsCollectionType by argument()

    private var titleListener: TitleListener? = null
    private var dataLoadingListener: DataLoadingListener? = null

    /**
     * True for the three search collection types. It turns off the search menu, makes the fragment
     * follow search terms, and is passed to init.
     */
    private val isSearch: Boolean
        get() = groupsType == GroupsCollectionType.MY_BASIC_GROUPS_SEARCH ||
            groupsType == GroupsCollectionType.MY_DEPARTMENTS_SEARCH ||
            groupsType == GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so viewModelFactory exists before any later lifecycle
        // step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Both casts are optional: a host implementing neither gets null, and the matching calls
        // are skipped.
        titleListener = context as? TitleListener
        dataLoadingListener = context as? DataLoadingListener
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the activity once detached.
        titleListener = null
        dataLoadingListener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_group_notification_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the non-search lists offer the search menu item, which opens SearchActivity for
        // their kind.
        setHasOptionsMenu(!isSearch)
        // The lambdas read viewModel only when tapped, after it is assigned further down. The
        // header's tap goes to onHeaderClicked, a row's indicator to onItemActionClicked, and the
        // rest of a row opens that group by its eid.
        adapter = DelegatableAdapter()
            .addDelegate(GroupNotificationHeaderDelegate { viewModel.onHeaderClicked(it) })
            .addDelegate(
                GroupNotificationSettingDelegate(
                    { viewModel.onItemActionClicked(it) },
                    { startActivity(GroupActivity.getStartIntent(requireContext(), networkEid, it.eid)) }
                )
            )
        val recyclerView = view.findViewById<RecyclerView>(R.id.groupNotificationRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The load-more request passes the itemCount of the last rendered state as the offset. For
        // example, after 20 loaded groups it asks for the page at offset 20.
        loadMoreListener = LoadMoreListener(adapter) {
            viewModel.loadMore(currentItemCount)
        }
        recyclerView.addOnScrollListener(loadMoreListener)

        // Scoped to this fragment, so a recreated view gets the same view model and its loaded
        // pages back.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GroupNotificationSettingsViewModel::class.java)
        viewModel.init(networkEid, groupsType, isSearch)
        viewModel.observeUiState(viewLifecycleOwner, this)

        if (isSearch) {
            // The SearchViewModel is scoped to the activity, so this fragment sees the term typed
            // in the host. Only Search states are forwarded; others are ignored.
            ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java).observeUiState(
                viewLifecycleOwner,
                Observer { state ->
                    if (state is SearchUiState.Search) {
                        viewModel.search(state.searchTerm)
                    }
                }
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_search_menu, menu)
    }

    /**
     * Searches the user's groups of this list's kind in SearchActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu item is left to the default handling.
        if (item.itemId != R.id.action_search) return super.onOptionsItemSelected(item)
        startActivity(
            when (groupsType) {
                // Each structured list opens the search of its own kind. The else branch covers
                // the basic groups list and any other type.
                GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED -> SearchActivity.getMyBusinessUnitsSearchIntent(requireContext(), networkEid)
                GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED -> SearchActivity.getMyDepartmentsSearchIntent(requireContext(), networkEid)
                else -> SearchActivity.getMyBasicGroupsSearchIntent(requireContext(), networkEid)
            }
        )
        return true
    }

    /**
     * Offset for the next page, taken from the last state's itemCount rather than the adapter's
     * row count.
     */
    private var currentItemCount = 0

    /**
     * Last title pushed to the host, kept so onResume can push it again if the host's title was
     * changed meanwhile.
     */
    private var title: String? = null

    override fun onResume() {
        super.onResume()
        title?.let { titleListener?.updateTitle(it) }
    }

    override fun onChanged(state: GroupNotificationSettingsState?) {
        if (state == null) {
            return
        }

        currentItemCount = state.itemCount
        // Taken before setItemsWithDiffs so the callback compares the rows on screen with the new
        // ones.
        val oldItems = adapter.items
        adapter.setItemsWithDiffs(state.items, GroupNotificationDiffCallback(oldItems, state.items))

        // The load-more listener receives the paging flags from every state, not only from states
        // produced by paging.
        loadMoreListener.setLoading(state.isLoading)
        loadMoreListener.setHasMore(state.hasMore)

        // The title is pushed only when it changes, so repeated states do not update the host
        // again; null titles are ignored.
        if (state.title != null && state.title != title) {
            title = state.title
            titleListener?.updateTitle(state.title)
        }
        // Runs for every state with isLoaded set, so the host can be told more than once.
        if (state.isLoaded) {
            dataLoadingListener?.onDataLoaded()
        }

        state.error.get(state)?.let { ErrorHandler.handleError(activity, it) }
    }

    /**
     * Rows are the same when they show the same group (or both are the header); a change of
     * status, name, avatar or header text is sent as a Bundle payload keyed by property name.
     */
    private class GroupNotificationDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * There is one header, so any two headers match. Groups match by eid, and a header never
         * matches a group.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return when {
                old is GroupNotificationUiModel.GroupNotificationHeaderUiModel &&
                    new is GroupNotificationUiModel.GroupNotificationHeaderUiModel -> true
                old is GroupNotificationUiModel.GroupNotificationItemUiModel &&
                    new is GroupNotificationUiModel.GroupNotificationItemUiModel -> old.eid == new.eid
                else -> false
            }
        }

        /**
         * Compares with equals. DiffUtil asks for a payload only when the items match but this
         * returns false.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // Keys are property names, such as notificationStatus or name, except the header text,
            // which goes under allText. Whatever reads the payload must use the same keys.
            val diff = Bundle()
            if (old is GroupNotificationUiModel.GroupNotificationHeaderUiModel &&
                new is GroupNotificationUiModel.GroupNotificationHeaderUiModel
            ) {
                if (old.notificationStatus != new.notificationStatus) {
                    diff.putSerializable(
                        GroupNotificationUiModel.GroupNotificationHeaderUiModel::notificationStatus.name,
                        new.notificationStatus
                    )
                }
                if (old.text != new.text) {
                    diff.putString("allText", new.text)
                }
                // Other fields (the toggle result) need no redraw beyond the status.
                return if (diff.isEmpty && old.allSelectedResult == new.allSelectedResult) null else diff
            }
            if (old is GroupNotificationUiModel.GroupNotificationItemUiModel &&
                new is GroupNotificationUiModel.GroupNotificationItemUiModel
            ) {
                if (old.notificationStatus != new.notificationStatus) {
                    diff.putSerializable(
                        GroupNotificationUiModel.GroupNotificationItemUiModel::notificationStatus.name,
                        new.notificationStatus
                    )
                }
                if (old.name != new.name) {
                    diff.putString(GroupNotificationUiModel.GroupNotificationItemUiModel::name.name, new.name)
                }
                if (old.avatar != new.avatar) {
                    diff.putString(GroupNotificationUiModel.GroupNotificationItemUiModel::avatar.name, new.avatar)
                }
                // A pair of groups always returns a Bundle, empty when none of the drawn fields
                // differ.
                return diff
            }
            // Reached only for other row types, since areItemsTheSame never pairs a header with a
            // group.
            return null
        }
    }

    companion object {
        /**
         * Private, so every list is built through one of the named factories below, each fixing
         * the collection type.
         */
        private fun of(networkEid: String, groupsType: GroupsCollectionType) =
            GroupNotificationSettingsFragment().apply {
                this.networkEid = networkEid
                this.groupsType = groupsType
            }

        /**
         * The first three factories open structured lists; the last three open the search lists of
         * the same kinds.
         */
        @JvmStatic
        fun ofMyBasicGroups(networkEid: String) = of(networkEid, GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED)

        @JvmStatic
        fun ofMyDepartments(networkEid: String) = of(networkEid, GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED)

        @JvmStatic
        fun ofMyBusinessUnits(networkEid: String) = of(networkEid, GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED)

        @JvmStatic
        fun ofSearchMyBasicGroups(networkEid: String) = of(networkEid, GroupsCollectionType.MY_BASIC_GROUPS_SEARCH)

        @JvmStatic
        fun ofSearchMyDepartments(networkEid: String) = of(networkEid, GroupsCollectionType.MY_DEPARTMENTS_SEARCH)

        @JvmStatic
        fun ofSearchMyBusinessUnits(networkEid: String) = of(networkEid, GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH)
    }
}
