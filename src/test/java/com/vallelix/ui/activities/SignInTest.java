/*
 * Tests the launch and sign-in activities against the server that ServerTest provides. Results are
 * read through VallelixApplication's component and through Robolectric's record of started
 * activities. The launcher test needs only create(). The login tests fill the username and
 * password fields, press the login button, and wait for either a started activity or a re-enabled
 * button before checking the refresh token in SharedStorageUtils.
 */
package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.vallelix.VallelixApplication;
import com.vallelix.ServerTest;
import com.vallelix.util.SharedStorageUtils;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The app as it starts: VallelixApplication builds its graph against the stand-in server named by
 * the Environment setting, the launcher sends a signed-out user to the login flow, and a password
 * sign-in stores the tokens and moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {

    @Test
    public void launcherSendsSignedOutUserToLogin() {
        // Only create() is run, so the redirect must happen during onCreate, before the launcher
        // would become visible.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();

        // getNextStartedActivity consumes the recorded intent, so a second call would return the
        // next intent or null.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SamlLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void passwordSignInStoresTokensAndOpensTheApp() throws Exception {
        SharedStorageUtils storage = VallelixApplication.getAppComponent().getSharedStorageUtils();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.login_username)).setText("anna@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("anna123");
        login.findViewById(R.id.login_button).performClick();
        // peekNextStartedActivity is used rather than getNextStartedActivity, so the intent stays
        // queued for the assertNotNull below.
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);

        assertTrue(storage.isRefreshTokenValid());
        assertNotNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordStoresNothing() throws Exception {
        SharedStorageUtils storage = VallelixApplication.getAppComponent().getSharedStorageUtils();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) login.findViewById(R.id.login_username)).setText("anna@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        // The button being enabled again marks the end of the failed attempt. Waiting on storage
        // instead would pass at once, because nothing is ever stored.
        await(() -> login.findViewById(R.id.login_button).isEnabled());

        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        assertFalse(storage.isRefreshTokenValid());
        // null here means the failed attempt started no activity.
        assertEquals(null, Shadows.shadowOf(login).getNextStartedActivity());
    }
}
