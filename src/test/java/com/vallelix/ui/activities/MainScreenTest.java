package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment;
import com.vallelix.ui.fragments.TabbedGroupListFragment;

import java.util.ArrayList;
import java.util.List;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * After sign-in the network list picks the user's only network and opens the main screen, which
 * starts on the network's timeline, stores the user's profile in it as the active user and starts
 * the analytics session for that user once; its groups section opens on the user's groups.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTest {

    @Test
    public void signedInUserReachesTheTimelineOfTheNetwork() throws Exception {
        MainActivity activity = AppGraph.openMainScreen("bob@example.com", "bob123");
        assertEquals("net-1", VallelixApplication.getAppComponent().getSharedStorageUtils().getNetworkEid());

        RecyclerView timeline = activity.findViewById(R.id.recyclerView);
        assertNotNull(timeline);
        assertEquals(View.VISIBLE, timeline.getVisibility());
        await(() -> timeline.getAdapter().getItemCount() > 0);
        assertTrue(timeline.getAdapter().getItemCount() > 0);
        await(() -> VallelixApplication.getAppComponent().dbHandler().getActiveProfileUser() != null);
        assertEquals("u-bob", VallelixApplication.getAppComponent().dbHandler().getActiveProfileUser().getEid());
    }

    /** Keeps the user ids the app hands to Firebase Analytics (which collects nothing on the JVM). */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        static final List<String> userIds = new ArrayList<>();

        @Implementation
        protected void setUserId(String id) {
            userIds.add(id);
        }
    }

    @Test
    @Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void theFirstOpenAfterSignInStartsAnalyticsForTheUserOnce() throws Exception {
        ShadowFirebaseAnalytics.userIds.clear();
        AppGraph.openMainScreen("bob@example.com", "bob123");
        await(() -> !ShadowFirebaseAnalytics.userIds.isEmpty());
        long settled = System.currentTimeMillis() + 1000; // the refreshed network does not start it again
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(List.of("u-bob"), ShadowFirebaseAnalytics.userIds);
    }

    @Test
    public void theGroupsSectionOpensOnceTheNetworksGroupTypesAreStoredAndListsTheUsersGroups() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        await(() -> !VallelixApplication.getAppComponent().dbHandler().getGroupTypes("net-1").isEmpty());

        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_groups, 0);
        TabbedGroupListFragment groups = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabbedGroupListFragment && f.isVisible()) groups = (TabbedGroupListFragment) f;
        }
        assertNotNull("the groups section is not shown", groups);
        View page = groups.requireView(); // its pager shows bob's groups once laid out
        await(() -> {
            RecyclerView list = page.findViewById(R.id.groupsRecyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = page.findViewById(R.id.groupsRecyclerView);
        assertNotNull(list);
        assertTrue(list.getAdapter().getItemCount() > 0); // bob's groups: General, Project X
    }

    @Test
    public void aChangedPrivacyStatementIsOfferedAlsoWhenTheScreenTurnsWhileTheNetworkIsRefreshed() throws Exception {
        MainActivity first = AppGraph.openMainScreen("bob@example.com", "bob123");
        Store.User bob = server.store().users.get("u-bob");
        bob.acceptedPrivacy = null; // a new statement to take note of
        try {
            ActivityController<MainActivity> main;
            synchronized (server.store()) { // the server answers the refresh only after the turn
                main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
                main.recreate();
            }
            await(() -> main.get().getSupportFragmentManager().findFragmentByTag(PrivacyStatementDialogFragment.TAG) != null);
            assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag(PrivacyStatementDialogFragment.TAG));
        } finally {
            bob.acceptedPrivacy = "1";
        }
    }
}
