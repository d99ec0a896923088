package com.vallelix.ui.activities.profile.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.JsonObject;
import com.vallelix.ServerTest;
import com.vallelix.ui.activities.InboxActivity;
import com.vallelix.ui.view.ExpandableFab;
import com.vallelix.ui.view.FabAction;
import com.vallelix.ui.view.FabState;
import com.vallelix.viewmodel.States;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A user's profile screen (UserActivity with its UserPresenter) shows the user as the server gives
 * it, and offers to start a chat only with someone else, on a network with private messages.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreenTest extends ServerTest {

    private final JsonObject features = server.store().networks.get("net-1").features;

    @After
    public void privateMessagesOff() {
        features.remove("privateMessagesEnabled");
    }

    /** The profile of the user, once the screen shows the one it fetched. */
    private static UserActivity profile(String userEid, String fullName) throws InterruptedException {
        UserActivity screen = Robolectric.buildActivity(UserActivity.class,
                UserActivity.getStartIntent(RuntimeEnvironment.getApplication(), "net-1", userEid)).setup().get();
        TextView name = screen.findViewById(R.id.profileTitleTextView);
        await(() -> fullName.equals(name.getText().toString()));
        assertEquals(fullName, name.getText().toString());
        return screen;
    }

    private static ExpandableFab fab(UserActivity screen) {
        return screen.findViewById(R.id.expandableFab);
    }

    @Test
    public void profileShowsTheFetchedUserAndItsChatButtonStartsAChatWithThem() throws Exception {
        features.addProperty("privateMessagesEnabled", true);
        States.signIn("anna@example.com", "anna123");

        UserActivity screen = profile("u-bob", "Bob Jansen");
        assertEquals("Developer", ((TextView) screen.findViewById(R.id.profileSubtitleTextView)).getText().toString());
        ExpandableFab fab = fab(screen);
        assertEquals(new FabState.SINGLE(FabAction.START_CHAT), fab.getState());
        for (int i = 0; i < fab.getChildCount(); i++) {
            View child = fab.getChildAt(i);
            if (child instanceof FloatingActionButton) child.performClick();
        }
        Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(InboxActivity.getStartChatIntent(screen, "u-bob").getExtras().toString(), chat.getExtras().toString());
    }

    @Test
    public void noChatOnOnesOwnProfileNorOnANetworkWithoutPrivateMessages() throws Exception {
        States.signIn("anna@example.com", "anna123");
        assertEquals(FabState.NONE.INSTANCE, fab(profile("u-bob", "Bob Jansen")).getState());

        features.addProperty("privateMessagesEnabled", true);
        States.signIn("anna@example.com", "anna123"); // stores the network again, now with private messages
        assertEquals(FabState.NONE.INSTANCE, fab(profile("u-anna", "Anna de Vries")).getState());
    }
}
