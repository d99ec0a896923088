/*
 * Checks SharedStorageUtils' token storage over a Robolectric preferences file named "test", with
 * a KeyStoreUtil built on the same preferences and null as the last constructor argument. Tests
 * cover tokens written encrypted and read back by a second instance, the expiry margin of the
 * access token, and a missing refresh token.
 */
package com.vallelix.util;

import com.vallelix.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedStorageUtilsTest extends ServerTest {
    private SharedPreferences preferences;
    private SharedStorageUtils storage;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        // The same preferences object goes to both the storage and its KeyStoreUtil.
        storage = new SharedStorageUtils(context, preferences, new KeyStoreUtil(context, preferences), null);
    }

    @Test
    public void tokenIsKeptEncryptedAndReadBack() {
        storage.storeAccessToken("access-1", 3600);
        storage.storeRefreshToken("refresh-1");

        // Reads the raw stored value, bypassing SharedStorageUtils, to see what is actually on
        // disk.
        String stored = preferences.getString(SharedStorageUtils.ACCESS_TOKEN_KEY_ENCRYPTED, null);
        assertNotEquals("access-1", stored);
        assertFalse(stored.contains("access-1"));
        // A new instance with a new KeyStoreUtil must still decrypt, so reading back depends only
        // on what was stored and not on state held by the first instance.
        SharedStorageUtils reopened = new SharedStorageUtils(RuntimeEnvironment.getApplication(),
                preferences, new KeyStoreUtil(RuntimeEnvironment.getApplication(), preferences), null);
        assertEquals("access-1", reopened.getValidAccessToken());
        assertEquals("refresh-1", reopened.getValidRefreshToken());
    }

    @Test
    public void tokenCountsAsExpiredFiveMinutesEarly() {
        // A six-minute lifetime still counts as valid, a four-minute one does not, which places
        // the margin between four and six minutes; the second store replaces the first token.
        storage.storeAccessToken("access", 6 * 60);
        assertTrue(storage.isAccessTokenValid());

        storage.storeAccessToken("access", 4 * 60);
        assertFalse(storage.isAccessTokenValid());

        // A preferences file with nothing stored in it has no access token, so it is not valid.
        assertFalse(new SharedStorageUtils(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getSharedPreferences("empty", Context.MODE_PRIVATE),
                new KeyStoreUtil(RuntimeEnvironment.getApplication(), preferences), null).isAccessTokenValid());
    }

    @Test
    public void missingRefreshTokenWipesTheSession() {
        // Only an access token is stored, so there is no refresh token to return.
        storage.storeAccessToken("access", 3600);
        assertNull(storage.getValidRefreshToken());
        assertFalse(storage.isRefreshTokenValid());
    }
}
