/*
 * Shows a tabbed pager of group lists for one network, either basic groups or organization groups,
 * with a single tab for external users. The static factories put the network id, list type and
 * external flag into the arguments. onAttach injects dependencies, reads those arguments and loads
 * the business-unit and department labels from the database. onViewCreated then binds the tabs to
 * the pager, builds the adapter, applies network colours and builds the container configuration. A
 * delegate supplies page count, page fragments and tab titles from that state, and the host
 * receives the configuration through onUpdateRequired.
 */
package com.vallelix.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallelix.model.GroupType;
import com.vallelix.storage.IDBHandler;
import com.vallelix.ui.activities.ActivityConfiguration;
import com.vallelix.ui.activities.ActivityConfigurationReceiver;
import com.vallelix.ui.activities.FragmentContainerActionListener;
import com.vallelix.ui.activities.users.SearchActivity;
import com.vallelix.ui.view.FabAction;
import com.vallelix.ui.view.FabState;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.UiUtils;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import nl.vallelix.mymolex.R;

public class TabbedGroupListFragment extends Fragment implements FragmentContainerActionListener {

    private static final int PAGE_MY_GROUPS = 0;
    /**
     * Default page count: page 0 is the user's own groups and page 1 the second list. onAttach
     * lowers this to 1 for external users.
     */
    private static final int PAGE_COUNT = 2;
    public static final String BASIC_GROUPS_TAG = TabbedUserListFragment.class.getName() + "BASIC";
    public static final String EXTERNAL_GROUPS_TAG = TabbedUserListFragment.class.getName() + "EXTERNAL";
    public static final String ORGANIZATION_GROUPS_TAG = TabbedUserListFragment.class.getName() + "ORGANIZATION";

    private int pageCount = PAGE_COUNT;

    private TabLayout groupTabs;
    private ViewPager groupsPager;

    @Inject IDBHandler dbHandler;
    @Inject StringProvider stringProvider;

    private String networkEid;
    private String groupListType;
    private String businessUnitLabel;
    private String departmentLabel;
    private ViewPagerAdapter adapter;
    private ActivityConfiguration configuration;
    private boolean isSingleTab;
    private boolean isExternalUser;

    /**
     * Set by onShown and cleared each time the view is created.
     */
    private boolean reloadNeeded = false;

    @Override public void onReshown() {
        // intentionally left empty
    }

    @Override
    public void onShown() {
        reloadNeeded = true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override public void onFabClicked(FabAction fabAction) {
        // nothing to do here
    }

    @Override
    public void onUpdateRequired(ActivityConfigurationReceiver activityConfigurationReceiver) {
        // Hands the host the configuration built in createContainerConfiguration, which stays null
        // until onViewCreated has run.
        activityConfigurationReceiver.update(configuration);
    }

    @Override
    public boolean onKeyUp(int keyCode) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_list_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets this fragment receive options-menu callbacks, which onOptionsItemSelected relies on
        // for search.
        setHasOptionsMenu(true);
        reloadNeeded = false;

        groupTabs = view.findViewById(R.id.groups_tab_layout);
        groupsPager = view.findViewById(R.id.groups_view_pager);
        // The tabs are bound before configurePager sets the adapter, and the tab layout fills its
        // tabs once that adapter is attached.
        groupTabs.setupWithViewPager(groupsPager);
        // External users have only one page, so the tab strip is hidden.
        groupTabs.setVisibility(isSingleTab ? View.GONE : View.VISIBLE);
        configurePager(networkEid, groupListType);
        initElementsWithThemeColors(NetworkColors.getInstance());
        // Runs last because it reads isSingleTab and groupListType, which onAttach set.
        createContainerConfiguration();
    }

    @Override
    public void onAttach(Context context) {
        // Injection must come first because dbHandler is used below to load the group types.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Requires arguments: a fragment not created through getInstance has a null bundle and
        // fails here.
        networkEid = getArguments().getString("NETWORK_EID");
        groupListType = getArguments().getString("GROUP_LIST_TYPE");
        isExternalUser = getArguments().getBoolean("external_user", false);
        isSingleTab = isExternalUser;
        // For example, an external user gets isSingleTab true and pageCount 1, so the delegate
        // reports a single page.
        pageCount = isSingleTab ? 1 : PAGE_COUNT;
        final Iterable<GroupType> types = dbHandler.getGroupTypes(networkEid);
        // Each matching type overwrites its label, so with duplicate ids the last one wins. A
        // missing type leaves its label null.
        for (GroupType type : types) {
            if (type.getId().equals("business_unit")) {
                businessUnitLabel = type.getName();
            } else if (type.getId().equals("department")) {
                departmentLabel = type.getName();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens group search for this network and consumes the event. Any other item goes
        // to the default handling.
        if (item.getItemId() == R.id.action_search) {
            startActivity(SearchActivity.getGroupsSearchIntent(requireActivity(), networkEid));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void createContainerConfiguration() {
        // Only an exact "basic" gets the groups title, and any other type gets the organization
        // title. A null list type would throw here.
        final int title = groupListType.equals("basic") ? R.string.MENU_ITEM_GROUPS : R.string.MENU_ITEM_ORGANIZATION;
        configuration = new ActivityConfiguration(getString(title), isSingleTab ? 4f : 0f, FabState.NONE.INSTANCE,
            false, true);
    }

    private void initElementsWithThemeColors(NetworkColors colors) {
        final int foregroundColor = colors.getToolbarFgColor();
        // Unselected tab text is derived from the toolbar foreground colour, and selected text
        // uses that colour unchanged.
        final int tabTextColor = UiUtils.getTabTextUnselectedColor(foregroundColor);
        groupTabs.setBackgroundColor(colors.getToolbarBgColor());
        groupTabs.setTabTextColors(tabTextColor, foregroundColor);
    }

    private void configurePager(String networkEid, String listType) {
        // The delegate reads pageCount, the labels and isExternalUser when the adapter calls it,
        // not when it is built, so onAttach must have set them before any page is created.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), new ViewPagerAdapter.ViewPagerDelegate() {
            @Override public int getCount() {
                return pageCount;
            }

            @Override public Fragment createFragment(int position) {
                // Only "organization" selects enterprise pages. Every other type, including
                // "basic", falls through to the basic pages.
                switch (listType) {
                    case "organization":
                        return createEnterpriseGroupFragment(networkEid, position);
                    default:
                        return createBasicGroupFragment(networkEid, position, isExternalUser);
                }
            }

            @Override public String getName(int position) {
                return getTabName(listType, position);
            }
        });
        groupsPager.setAdapter(adapter);
    }

    private Fragment createBasicGroupFragment(String networkEid, int position, boolean isExternalUser) {
        switch (position) {
            case PAGE_MY_GROUPS:
                // On page 0, external users get the ofMyGroups list and other members get
                // ofMyBasicGroups.
                if (isExternalUser) {
                    return GroupsListFragment.ofMyGroups(networkEid);
                }
                return GroupsListFragment.ofMyBasicGroups(networkEid);
            // Any position other than 0 gets the network list.
            default:
                return GroupsListFragment.ofNetwork(networkEid);
        }
    }

    private Fragment createEnterpriseGroupFragment(String networkEid, int position) {
        switch (position) {
            case PAGE_MY_GROUPS:
                return GroupsListFragment.ofMyEnterpriseGroups(networkEid);
            default:
                return GroupsListFragment.ofMyEnterpriseTeams(networkEid);
        }
    }

    /**
     * For an organization list, position 0 is titled from businessUnitLabel and position 1 from
     * departmentLabel, both through stringProvider. Basic lists use fixed string resources for the
     * mine and all segments.
     */
    private String getTabName(String listType, int position) {
        switch (listType) {
            case "organization":
                switch (position) {
                    case PAGE_MY_GROUPS:
                        return stringProvider.getMyOrganizationLabel(businessUnitLabel);
                    default:
                        return stringProvider.getMyOrganizationLabel(departmentLabel);
                }
            default:
                switch (position) {
                    case PAGE_MY_GROUPS:
                        return getString(R.string.GROUP_SEARCH_MY_SEGMENT);
                    default:
                        return getString(R.string.GROUP_SEARCH_ALL_SEGMENT);
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static TabbedGroupListFragment getBasicGroups(String networkEid) {
        return getInstance(networkEid, "basic", false);
    }

    public static TabbedGroupListFragment getBasicGroupsForExternalUser(String networkEid) {
        return getInstance(networkEid, "basic", true);
    }

    public static TabbedGroupListFragment getOrganizationGroups(String networkEid) {
        return getInstance(networkEid, "organization", false);
    }

    /**
     * These keys must match the strings read in onAttach. A mismatched key leaves its string null
     * or its boolean false.
     */
    private static TabbedGroupListFragment getInstance(String networkEid, String listType, boolean isExternalUser) {
        Bundle args = new Bundle();
        args.putString("NETWORK_EID", networkEid);
        args.putString("GROUP_LIST_TYPE", listType);
        args.putBoolean("external_user", isExternalUser);
        TabbedGroupListFragment fragment = new TabbedGroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
