package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * After sign-in the network list picks the user's only network and opens the main screen, which
 * starts on the network's timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTest {

    @Test
    public void signedInUserReachesTheTimelineOfTheNetwork() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("bob@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("bob123");
        login.findViewById(R.id.login_button).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);

        Intent selectNetwork = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(SelectNetworkActivity.class.getName(), selectNetwork.getComponent().getClassName());
        SelectNetworkActivity networks = Robolectric.buildActivity(SelectNetworkActivity.class, selectNetwork).setup().get();
        await(() -> Shadows.shadowOf(networks).peekNextStartedActivity() != null);

        Intent main = Shadows.shadowOf(networks).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("net-1", VallelixApplication.getAppComponent().getSharedStorageUtils().getNetworkEid());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView timeline = activity.findViewById(R.id.recyclerView);
        assertNotNull(timeline);
        assertNotNull(timeline.getAdapter());
        assertEquals(View.VISIBLE, timeline.getVisibility());
    }
}
