package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;

import java.util.ArrayList;
import java.util.List;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * After sign-in the network list picks the user's only network and opens the main screen, which
 * starts on the network's timeline, stores the user's profile in it as the active user and starts
 * the analytics session for that user once.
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
}
