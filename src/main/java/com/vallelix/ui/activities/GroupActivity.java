/*
 * Shows one group's profile screen on top of ProfileWithTabsActivity, keyed by the group eid from
 * the intent and by networkEid. Every step shares the group field. onCreate fills it from saved
 * state or the local database and renders it at once. loadProfile replaces it with the
 * repository's copy and renders again, and membership changes replace it as well. renderGroup
 * keeps the header, the FAB and the options menu in line with it. applyGroupAction, reached from
 * the options dialog and from the timeline tile, needs the group loaded before it does anything,
 * and onSaveInstanceState writes it back as JSON.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.vallelix.api.Constants;
import com.vallelix.api.GlideApp;
import com.vallelix.model.Group;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.ui.activities.compose.ComposeNewsActivity;
import com.vallelix.ui.activities.compose.ComposePollActivity;
import com.vallelix.ui.activities.users.FilesActivity;
import com.vallelix.ui.fragments.FeaturedFragment;
import com.vallelix.ui.fragments.TimelineFragment;
import com.vallelix.ui.fragments.ViewPagerAdapter;
import com.vallelix.ui.fragments.options.group.GroupOptionsFragment;
import com.vallelix.ui.fragments.options.group.GroupOptionsStringProvider;
import com.vallelix.ui.fragments.users.UserListFragment;
import com.vallelix.ui.models.GroupMembershipTileUiModel;
import com.vallelix.ui.view.ComposeMessageActivity;
import com.vallelix.ui.view.FabAction;
import com.vallelix.ui.view.FabState;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.GroupOptionType;

import java.util.Arrays;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import nl.vallelix.mymolex.R;

/**
 * Profile of one group: header, the group's timeline, its members and its featured links and files
 * in tabs, a FAB to post into the group for members, and the group's files and options (join,
 * leave, notifications) in the menu. The membership tile on the timeline joins as the options do.
 */
public class GroupActivity extends ProfileWithTabsActivity implements GroupOptionsFragment.GroupOptionActionListener,
        TimelineFragment.PinnedMessageListener {

    /**
     * Intent keys written by getStartIntent; STATE_GROUP is the saved-state key for the group's
     * JSON.
     */
    private static final String EXTRA_NETWORK_EID = "NETWORK_EID";
    private static final String EXTRA_GROUP_EID = "GROUP_EID";
    private static final String STATE_GROUP = "GROUP";

    @Inject
    IDBHandler dbHandler;

    @Inject
    GroupRepository groupRepository;

    @Inject
    Gson gson;

    @Inject
    ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase;

    @Inject
    GroupOptionsStringProvider groupOptionsStringProvider;

    @Inject
    GetGroupTypesUseCase getGroupTypesUseCase;

    /**
     * Holds the notification toggles' subscriptions; onDestroy clears it, so their results are
     * dropped once the screen is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private String groupEid;
    /**
     * Null until saved state, the database or the repository supplies a group; the options menu
     * and applyGroupAction wait for it.
     */
    private Group group;

    public static Intent getStartIntent(Context context, String networkEid, String groupEid) {
        return new Intent(context, GroupActivity.class)
                .putExtra(EXTRA_NETWORK_EID, networkEid)
                .putExtra(EXTRA_GROUP_EID, groupEid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupEid = getIntent().getStringExtra(EXTRA_GROUP_EID);

        setContentView(R.layout.activity_profile_with_tabs);
        initOnCreate();
        // The FAB reports the chosen action; the lambda returns Unit because the listener is a
        // Kotlin function type.
        expandableFab.setSelectionListener(action -> {
            onFabActionSelected(action);
            return Unit.INSTANCE;
        });

        // A saved copy shows straight away after recreation; otherwise the stored group is shown
        // until the fresh one arrives.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_GROUP)) {
            group = gson.fromJson(savedInstanceState.getString(STATE_GROUP), Group.class);
        } else {
            group = dbHandler.getGroup(groupEid);
        }
        // Neither source may have the group yet; the header then stays empty until loadProfile's
        // result arrives.
        if (group != null) {
            renderGroup(group);
        }
        // Always fetched, even when a copy was shown, so the screen ends up with the repository's
        // current data.
        loadProfile();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (group != null) {
            // Gson turns the group into a string for the bundle; onCreate parses it back and skips
            // the database read.
            outState.putString(STATE_GROUP, gson.toJson(group));
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void loadProfile() {
        // On success both the field and the screen take the loaded group; failures go to
        // handleError.
        groupRepository.getGroup(networkEid, groupEid, loadedGroup -> {
            group = loadedGroup;
            renderGroup(loadedGroup);
        }, this::handleError);
    }

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        // Tab order: titles and createFragment must stay in step, with index 0 the timeline, 1 the
        // members and 2 the featured tab.
        final String[] titles = {getString(R.string.PROFILE_TAB_TIMELINE), getString(R.string.PROFILE_TAB_MEMBERS),
                getString(R.string.MENU_ITEM_FEATURED)};
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), new ViewPagerAdapter.ViewPagerDelegate() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return TimelineFragment.Companion.getGroupTimelineInstance(networkEid, groupEid);
                } else if (position == 2) {
                    return FeaturedFragment.groupFeatured(networkEid, groupEid);
                }
                // Any position other than 0 and 2, so index 1, gives the member list; the position
                // is passed on to it as well.
                return UserListFragment.Companion.newInstance(networkEid, GetUsersUseCase.UsersCollectionType.GROUP_MEMBERS, groupEid, position);
            }

            @Override
            public String getName(int position) {
                return titles[position];
            }
        }));
    }

    private void renderGroup(Group group) {
        // The group name goes both to the collapsing toolbar and to the header title.
        collapsingToolbarLayout.setTitle(group.getName());
        ((TextView) findViewById(R.id.profileTitleTextView)).setText(group.getName());

        // With an empty type name the subtitle is just the member count, the plural string for 12
        // members for example; otherwise HYPHENATED_TITLE joins the type and the count. The count
        // both picks the plural form and fills it in.
        String typeName = getGroupTypesUseCase.getGroupTypeName(networkEid, group.getGroupType());
        String members = getResources().getQuantityString(R.plurals.GROUP_MEMBERS_COUNT, group.getNumMembers(), group.getNumMembers());
        ((TextView) findViewById(R.id.profileSubtitleTextView)).setText(
                TextUtils.isEmpty(typeName) ? members : getString(R.string.HYPHENATED_TITLE, typeName, members));

        GlideApp.with(this)
                .load(group.getHeaderBackgroundUrl())
                .into((ImageView) findViewById(R.id.profileHeaderImageView));
        // A group without its own emblem thumbnail falls back to the default one; the placeholder
        // shows while the image loads.
        String emblem = group.getEmblemThumbnailUrl() != null ? group.getEmblemThumbnailUrl() : group.getDefaultEmblemThumbnailUrl();
        GlideApp.with(this)
                .load(emblem)
                .placeholder(R.drawable.network_emblem_placeholder)
                .into((ImageView) findViewById(R.id.profileAvatarImageView));

        // Only members get the three post actions on the FAB; everyone else gets none.
        setFabState(isMember(group)
                ? new FabState.MULTIPLE(Arrays.asList(FabAction.UPDATE, FabAction.POLL, FabAction.NEWS))
                : FabState.NONE.INSTANCE);
        // Rebuilds the menu so the options item, which stays hidden while group is null, can
        // appear now.
        invalidateOptionsMenu();
    }

    /**
     * A member has a role in the group and cannot join it again.
     */
    private static boolean isMember(Group group) {
        Group.EndUserMetadata metadata = group.getEndUserMetadata();
        // For example, a role with JOIN in the permissions still counts as not a member; missing
        // metadata or an empty role also gives false.
        return metadata != null && !TextUtils.isEmpty(metadata.getRole())
                && !metadata.getPermissions().contains(Constants.GROUP_PERMISSION_JOIN)
                && !metadata.getPermissions().contains(Constants.GROUP_PERMISSION_REQUEST_MEMBERSHIP);
    }

    private void onFabActionSelected(FabAction action) {
        switch (action) {
            case UPDATE:
                // Each action opens its composer for this network and group; NEWS passes true
                // where the other two pass false.
                startActivity(ComposeMessageActivity.newUpdateIntent(this, networkEid, groupEid, false));
                break;
            case POLL:
                startActivity(ComposePollActivity.newPollIntent(this, networkEid, groupEid, false));
                break;
            case NEWS:
                startActivity(ComposeNewsActivity.newNewsIntent(this, networkEid, groupEid, true));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.group_menu, menu);
        // Group options need a loaded group, so the item stays hidden until renderGroup
        // invalidates the menu.
        menu.findItem(R.id.action_options).setVisible(group != null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_options) {
            GroupOptionsFragment fragment = GroupOptionsFragment.Companion.newInstance(groupEid, networkEid);
            // The dialog reports the chosen option back through applyGroupAction.
            fragment.setListener(this);
            fragment.show(getSupportFragmentManager(), GroupOptionsFragment.class.getSimpleName());
            return true;
        } else if (item.getItemId() == R.id.action_files) {
            startActivity(FilesActivity.getIntent(this, networkEid, groupEid, null));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void applyGroupAction(@NonNull GroupOptionType type) {
        // A call made before any group is known, from the timeline tile for instance, does
        // nothing.
        if (group == null) {
            return;
        }
        switch (type) {
            // Joining and requesting membership both go through joinGroup; the type is kept for
            // the confirmation toast.
            case JOIN:
            case REQUEST_MEMBERSHIP:
                groupRepository.joinGroup(networkEid, group, changed -> onMembershipChanged(changed, type), this::handleError);
                break;
            case LEAVE:
                groupRepository.leaveGroup(networkEid, group, changed -> onMembershipChanged(changed, type), this::handleError);
                break;
            case TURN_ON_NOTIFICATIONS:
            case TURN_OFF_NOTIFICATIONS:
                // Both notification options share one call, and only TURN_ON_NOTIFICATIONS
                // enables.
                final boolean enable = type == GroupOptionType.TURN_ON_NOTIFICATIONS;
                // The request runs on the io scheduler and reports on the main thread, where the
                // toast and the error handling touch the UI.
                disposables.add(configureGroupNotificationsUseCase.execute(networkEid, groupEid, enable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> showDone(type), this::handleError));
                break;
        }
    }

    @Override
    public void onPinnedMessageClicked(@NonNull GroupMembershipTileUiModel tile) {
        // A tile whose status is exactly JOIN_GROUP joins directly; any other status, null
        // included, requests membership.
        applyGroupAction("JOIN_GROUP".equals(tile.getStatus()) ? GroupOptionType.JOIN : GroupOptionType.REQUEST_MEMBERSHIP);
    }

    private void onMembershipChanged(Group changedGroup, GroupOptionType type) {
        // The changed group shows at once, then loadProfile fetches the current profile again.
        group = changedGroup;
        renderGroup(changedGroup);
        showDone(type);
        loadProfile();
    }

    private void showDone(GroupOptionType type) {
        // The confirmation reuses the option's title as its text.
        Toast.makeText(this, groupOptionsStringProvider.getTitle(type), Toast.LENGTH_SHORT).show();
    }
}
