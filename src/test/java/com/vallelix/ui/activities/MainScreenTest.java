package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After sign-in the network list picks the user's only network and opens the main screen, which
 * starts on the network's timeline and stores the user's profile in it as the active user.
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
}
