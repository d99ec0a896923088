/*
 * Test helper over the app's component and its login flow. get finds a provider by reflection on
 * the component object VallelixApplication returns, so tests receive what the screens receive.
 * signIn and openMainScreen drive LoginActivity under Robolectric and poll with ServerTest.await
 * until the next activity has been started, so they need the StubServer that ServerTest runs.
 */
package com.vallelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.SelectNetworkActivity;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Provider;

import nl.vallelix.vallelix.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Reaches the app's own graph (VallelixApplication's component) and signs in as a seed user. */
public final class AppGraph {

    private AppGraph() {
    }

    /** The object the component's provider of this type hands out, as the screens get it. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object component = VallelixApplication.getAppComponent();
        try {
            // Only fields declared on the component's own class are scanned, and the first
            // Provider whose type argument is exactly type wins. A Provider of a subtype, or of a
            // generic type such as List<String>, never matches a Class.
            for (Field f : component.getClass().getDeclaredFields()) {
                Type t = f.getGenericType();
                if (f.getType() == Provider.class && t instanceof ParameterizedType
                        && ((ParameterizedType) t).getActualTypeArguments()[0] == type) {
                    // setAccessible lets the read work whatever the field's visibility.
                    f.setAccessible(true);
                    // Calling get() on the provider gives a scoped binding's shared instance, or a
                    // new object for an unscoped one.
                    return ((Provider<T>) f.get(component)).get();
                }
            }
        } catch (IllegalAccessException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
        // Reached when no field matches, so the failure names the type that was asked for.
        throw new AssertionError("no provider of " + type);
    }

    /** Signs in through LoginActivity, as SignInTest does. */
    public static void signIn(String user, String password) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the login views exist
        // before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // A started activity is the sign that login finished. await gives up after about 10 s, and
        // the assertion below then reports the failure.
        ServerTest.await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        // A valid refresh token in shared storage shows that the login was stored, not only that a
        // screen was opened.
        assertTrue(VallelixApplication.getAppComponent().getSharedStorageUtils().isRefreshTokenValid());
    }

    /** Signs in, lets SelectNetworkActivity pick the user's network and starts the main screen it opens. */
    public static MainActivity openMainScreen(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        ServerTest.await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);

        // Unlike the peek in the wait above, getNextStartedActivity takes the intent, which then
        // builds the network screen.
        Intent selectNetwork = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(SelectNetworkActivity.class.getName(), selectNetwork.getComponent().getClassName());
        SelectNetworkActivity networks = Robolectric.buildActivity(SelectNetworkActivity.class, selectNetwork).setup().get();
        // If nothing is started within the wait, main below is null and assertNotNull fails the
        // test there.
        ServerTest.await(() -> Shadows.shadowOf(networks).peekNextStartedActivity() != null);

        Intent main = Shadows.shadowOf(networks).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
