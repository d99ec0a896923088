/*
 * Opens GroupActivity as bob for a group of net-1 and checks it through its views against the stub
 * server's store. pick opens the options sheet, lays out its list so the rows get view holders,
 * clicks the row whose title equals a string resource and waits for the sheet to close. find lays
 * out the whole window at 1080×1920 and searches the visible view tree depth-first for a TextView
 * with exactly the given text. The @After removes bob from g-social, so each test starts with him
 * outside the group.
 */
package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.ServerTest;
import com.vallelix.ui.activities.users.FilesActivity;
import com.vallelix.ui.fragments.options.group.GroupOptionsFragment;
import com.vallelix.ui.view.ExpandableFab;
import com.vallelix.ui.view.FabState;
import com.vallelix.viewmodel.States;

import java.util.Map;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A group's profile screen (GroupActivity with its options sheet): a public group offers a
 * non-member to join, and joining and leaving there (or by its timeline's membership tile) change
 * the membership on the server and on the screen; its featured tab and its files show what the
 * server holds for the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreenTest extends ServerTest {

    /**
     * This is the same map object the store's group holds. Assertions therefore read the server's
     * current roles, and the removal in bobLeaves edits the store itself.
     */
    private final Map<String, String> roles = server.store().groups.get("g-social").roles;

    @After
    public void bobLeaves() {
        roles.remove("u-bob");
    }

    /** Opens the options sheet and picks the option of this title. */
    private static void pick(GroupActivity screen, int title) throws InterruptedException {
        // The action-bar item is clicked through the activity's shadow. The sheet is then looked
        // up by its simple class name, the tag it is shown under.
        Shadows.shadowOf(screen).clickMenuItem(R.id.action_options);
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(GroupOptionsFragment.class.getSimpleName()) != null);
        GroupOptionsFragment sheet = (GroupOptionsFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(GroupOptionsFragment.class.getSimpleName());
        RecyclerView options = sheet.requireView().findViewById(R.id.groupOptionsList);
        await(() -> options.getAdapter().getItemCount() > 0);
        // Measuring and laying out the RecyclerView at a fixed size makes it bind its rows.
        // Without that, findViewHolderForAdapterPosition has no holders to return.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1920);
        String wanted = screen.getString(title);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = options.findViewHolderForAdapterPosition(i).itemView;
            if (wanted.equals(((TextView) row.findViewById(R.id.groupOptionTitle)).getText().toString())) {
                row.performClick();
                // Waiting for the sheet to be removed means the click was handled before the
                // caller checks its effect.
                await(() -> screen.getSupportFragmentManager().findFragmentByTag(GroupOptionsFragment.class.getSimpleName()) == null);
                return;
            }
        }
        // Reached when no row's title equals the wanted text exactly.
        throw new AssertionError("the options sheet offers no " + wanted);
    }

    /** The shown view under root that displays this text, after laying the window out, or null. */
    static View find(View root, String text) {
        // The whole window is laid out on every call, including each recursive one, so
        // visibilities and texts are current. The size matches the one pick uses.
        root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.getRootView().layout(0, 0, 1080, 1920);
        // An INVISIBLE or GONE view ends the search of its whole subtree, so text inside hidden
        // views never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The search is depth-first in child order and returns the first match. When two views
        // show the same text, the one earlier in the tree is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static GroupActivity openGroup(String groupEid) throws InterruptedException {
        // Bob is signed in before the activity is built, so setup(), which runs create, start and
        // resume, loads the group as him.
        States.signIn("bob@example.com", "bob123");
        return Robolectric.buildActivity(GroupActivity.class,
                GroupActivity.getStartIntent(RuntimeEnvironment.getApplication(), "net-1", groupEid)).setup().get();
    }

    @Test
    public void theFeaturedTabShowsTheGroupsLinksAndTheFilesItemOpensItsFolder() throws Exception {
        GroupActivity screen = openGroup("g-general");
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.profile_tab_activity_tab_layout)).getTabAt(2).select();
        View content = screen.getWindow().getDecorView();
        await(() -> find(content, "Group rules") != null);
        assertNotNull(find(content, "Group rules"));

        Shadows.shadowOf(screen).clickMenuItem(R.id.action_files);
        // The shadow records the started intent instead of launching it, so the test builds
        // FilesActivity from that intent itself.
        Intent files = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("g-general", files.getStringExtra("PARENT_FOLDER_EID"));
        View folder = Robolectric.buildActivity(FilesActivity.class, files).setup().get().getWindow().getDecorView();
        await(() -> find(folder, "Documents") != null);
        assertNotNull(find(folder, "Documents"));
    }

    @Test
    public void theMembershipTileOfAPublicGroupsTimelineJoinsIt() throws Exception {
        GroupActivity screen = openGroup("g-social");
        View content = screen.getWindow().getDecorView();
        String tile = screen.getString(R.string.REQUEST_MEMBERSHIP);
        await(() -> find(content, tile) != null);
        View clicked = find(content, tile);
        // The matched TextView may not take clicks itself. Climbing to the first clickable
        // ancestor reaches the tile's handler.
        while (!clicked.isClickable()) {
            clicked = (View) clicked.getParent();
        }
        clicked.performClick();
        await(() -> "member".equals(roles.get("u-bob")));
        assertEquals("member", roles.get("u-bob"));
    }

    @Test
    public void aNonMemberJoinsAPublicGroupFromItsScreenAndLeavesIt() throws Exception {
        GroupActivity screen = openGroup("g-social");
        TextView name = screen.findViewById(R.id.profileTitleTextView);
        await(() -> "Social club".equals(name.getText().toString()));
        ExpandableFab fab = screen.findViewById(R.id.expandableFab);
        TextView subtitle = screen.findViewById(R.id.profileSubtitleTextView);
        // As a non-member, bob gets no action button, and the subtitle counts one member.
        assertEquals(FabState.NONE.INSTANCE, fab.getState());
        assertTrue(subtitle.getText().toString(), subtitle.getText().toString().endsWith("1 member"));

        pick(screen, R.string.JOIN_GROUP);
        // The button turning MULTIPLE is the sign that the screen has refreshed after the join.
        await(() -> fab.getState() instanceof FabState.MULTIPLE);
        assertEquals("member", roles.get("u-bob"));
        assertTrue(fab.getState() instanceof FabState.MULTIPLE); // a member may post into the group
        assertTrue(subtitle.getText().toString(), subtitle.getText().toString().endsWith("2 members"));

        pick(screen, R.string.LEAVE_GROUP);
        // NONE is a single instance, so identity comparison is enough to detect the return after
        // leaving.
        await(() -> fab.getState() == FabState.NONE.INSTANCE);
        assertNull(roles.get("u-bob"));
        assertEquals(FabState.NONE.INSTANCE, fab.getState());
        assertTrue(subtitle.getText().toString(), subtitle.getText().toString().endsWith("1 member"));
    }
}
