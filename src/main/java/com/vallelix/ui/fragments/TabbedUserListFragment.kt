/*
 * Hosts a tabbed pager of user lists whose tabs, title and tab visibility are decided by a
 * UserListContainerPresenter. The fragment's arguments go to the presenter on every view creation,
 * and the presenter answers through the view methods. Chief among them is configureLists, which
 * builds a pager adapter that creates one UserListFragment per tab descriptor. Lists report counts
 * through onTitleCountUpdated, the presenter turns them into tab titles via updateTabTitle, and
 * setTitle pushes the screen title to the host activity.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.vallelix.extensions.setVisible
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.SimpleFragmentContainerActionListener
import com.vallelix.ui.activities.users.SearchActivity
import com.vallelix.ui.activities.users.TabDescriptor
import com.vallelix.ui.activities.users.UserListContainerPresenter
import com.vallelix.ui.activities.users.UserListContainerView
import com.vallelix.ui.fragments.users.UserListFragment
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * A pager of user lists, one per tab the presenter describes: the people of the network (with a
 * "my organization" tab on enterprise networks), the likers of a message, or the readers and
 * non-readers of a news item. Tabs are hidden when there is only one list.
 */
class TabbedUserListFragment : Fragment(), UserListContainerView, SimpleFragmentContainerActionListener {

    @Inject
    lateinit var presenter: UserListContainerPresenter

    /**
     * All four come from newInstance; only parentEid may be null.
     */
    private var networkEid: String by argument()
    private var collectionType: UsersCollectionType by argument()
    private var parentEid: String? by argumentOrNull()
    private var readersCount: Int by argument()

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    /**
     * title and descriptors outlive the view, so a recreated view can reuse them.
     */
    private var title: String = ""
    private var descriptors: List<TabDescriptor> = emptyList()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tabbed_user_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onOptionsItemSelected to be called for the search action.
        setHasOptionsMenu(true)
        tabLayout = view.findViewById(nl.vallelix.vallelix.R.id.usersTabLayout)
        viewPager = view.findViewById(nl.vallelix.vallelix.R.id.usersViewPager)
        // Links tabs to the pager so tab texts come from the adapter's page titles and are rebuilt
        // whenever a new adapter is set.
        tabLayout.setupWithViewPager(viewPager)

        val colors = NetworkColors.getInstance()
        tabLayout.setBackgroundColor(colors.toolbarBgColor)
        // Unselected tabs use a color derived from the toolbar foreground; the selected tab uses
        // the foreground itself.
        tabLayout.setTabTextColors(UiUtils.getTabTextUnselectedColor(colors.toolbarFgColor), colors.toolbarFgColor)

        // The presenter is bound and given its parameters before initialize, so initialize has
        // both the view and the arguments; unbind in onDestroyView pairs with this bind.
        presenter.bindView(this)
        presenter.setParameters(collectionType, networkEid, parentEid, readersCount)
        presenter.initialize()
        // A recreated view gets the tabs the presenter set up before.
        if (descriptors.isNotEmpty()) {
            configureLists(networkEid, descriptors)
        }
    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    /**
     * A list reports its user count here, so that counted tabs show it in their titles.
     */
    fun onTitleCountUpdated(index: Int, count: Int) {
        presenter.onTitleCountUpdated(index, count)
    }

    /**
     * Kept so a later onUpdateRequired can use it; the activity is told at once only when it is an
     * ActivityConfigurationReceiver.
     */
    override fun setTitle(title: String) {
        this.title = title
        (activity as? ActivityConfigurationReceiver)?.let { onUpdateRequired(it) }
    }

    override fun hideTabs() {
        tabLayout.setVisible(false)
    }

    override fun showTabs() {
        tabLayout.setVisible(true)
    }

    /**
     * Replaces any previous adapter. The descriptors are saved first so onViewCreated can rebuild
     * the pager after the view is recreated.
     */
    override fun configureLists(networkEid: String, descriptors: List<TabDescriptor>) {
        this.descriptors = descriptors
        viewPager.adapter = ViewPagerAdapter(childFragmentManager, object : ViewPagerAdapter.ViewPagerDelegate {
            override fun getCount() = descriptors.size

            // Each list gets the network id, its descriptor's collection type and parent, and its
            // tab position.
            override fun createFragment(position: Int) = descriptors[position].let {
                UserListFragment.newInstance(networkEid, it.collectionType, it.parentEid, position)
            }

            override fun getName(position: Int) = descriptors[position].name
        })
    }

    override fun updateTabTitle(index: Int, title: String) {
        // getTabAt returns null for an index with no tab, so an out-of-range index changes
        // nothing.
        tabLayout.getTabAt(index)?.text = title
    }

    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        // Checks isInitialized because the host may ask before onViewCreated has set tabLayout.
        // Visible tabs give 0f; hidden tabs or no view give 4f.
        receiver.update(ActivityConfiguration(title, if (::tabLayout.isInitialized && tabLayout.visibility == View.VISIBLE) 0f else 4f, FabState.NONE, false, true))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; others go to the default handling.
        if (item.itemId != R.id.action_search) return super.onOptionsItemSelected(item)
        startActivity(SearchActivity.getUserSearchIntent(requireActivity(), networkEid))
        return true
    }

    companion object {
        /**
         * The people of the network.
         */
        @JvmStatic
        fun getInstance(networkEid: String) = newInstance(networkEid, UsersCollectionType.NETWORK, null, 0)

        @JvmStatic
        fun newInstance(
            networkEid: String,
            collectionType: UsersCollectionType,
            parentEid: String?,
            readersCount: Int
        ) = TabbedUserListFragment().apply {
            this.networkEid = networkEid
            this.collectionType = collectionType
            this.parentEid = parentEid
            this.readersCount = readersCount
        }
    }
}
