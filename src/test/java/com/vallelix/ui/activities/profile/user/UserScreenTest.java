/*
 * Tests the profile screen against the stub server. Setup keeps u-anna's avatar id, and teardown
 * restores it and removes the private-messages flag from net-1's features. Each test signs in,
 * sets up the store, then opens the screen through profile, which waits for the fetched name. The
 * avatar tests register PickedImages as a content provider with a byte stream for the picked uri.
 * They then answer the screen's picker intent with that uri and check the upload in the store, or
 * check that the item is refused.
 */
package com.vallelix.ui.activities.profile.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.JsonObject;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.InboxActivity;
import com.vallelix.ui.view.ExpandableFab;
import com.vallelix.ui.view.FabAction;
import com.vallelix.ui.view.FabState;
import com.vallelix.viewmodel.States;

import java.io.ByteArrayInputStream;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A user's profile screen (UserActivity with its UserPresenter) shows the user as the server gives
 * it, and offers to start a chat only with someone else, on a network with private messages; an
 * image picked from a content provider becomes one's own picture.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreenTest extends ServerTest {

    /**
     * The live features object of net-1 in the store; tests add privateMessagesEnabled to it
     * before signing in.
     */
    private final JsonObject features = server.store().networks.get("net-1").features;
    private final Store.User anna = server.store().users.get("u-anna");
    private String avatarBefore;

    @Before
    public void keepAnnasAvatar() {
        // Kept before each test, because the upload test replaces the avatar id.
        avatarBefore = anna.avatarEid;
    }

    @After
    public void privateMessagesOff() {
        // Leaves the flag absent, which is the state in which no chat is offered.
        features.remove("privateMessagesEnabled");
        anna.avatarEid = avatarBefore;
    }

    /** A picker's provider, naming each item by its last path segment (Robolectric serves the bytes). */
    public static class PickedImages extends ContentProvider {
        /**
         * Bytes of the fixture file f-photo; they are served as the picked image's content and
         * compared with the uploaded content.
         */
        static final byte[] PNG = server.store().messages.get("f-photo").content;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the display-name column is returned, whatever the projection asks for. For
            // ".../images/me.png" the name is "me.png", which becomes the upload's filename.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same type is reported for every uri, including notes.txt.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The picker's provider is only read, so writes change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The profile of the user, once the screen shows the one it fetched. */
    private static UserActivity profile(String userEid, String fullName) throws InterruptedException {
        // Builds the screen for the given user on net-1.
        UserActivity screen = Robolectric.buildActivity(UserActivity.class,
                UserActivity.getStartIntent(RuntimeEnvironment.getApplication(), "net-1", userEid)).setup().get();
        TextView name = screen.findViewById(R.id.profileTitleTextView);
        // Waits until the screen shows the full name of the user it fetched.
        await(() -> fullName.equals(name.getText().toString()));
        assertEquals(fullName, name.getText().toString());
        return screen;
    }

    private static ExpandableFab fab(UserActivity screen) {
        return screen.findViewById(R.id.expandableFab);
    }

    @Test
    public void profileShowsTheFetchedUserAndItsChatButtonStartsAChatWithThem() throws Exception {
        // Set before sign-in, which stores the network with its features.
        features.addProperty("privateMessagesEnabled", true);
        States.signIn("anna@example.com", "anna123");

        UserActivity screen = profile("u-bob", "Bob Jansen");
        assertEquals("Developer", ((TextView) screen.findViewById(R.id.profileSubtitleTextView)).getText().toString());
        ExpandableFab fab = fab(screen);
        assertEquals(new FabState.SINGLE(FabAction.START_CHAT), fab.getState());
        for (int i = 0; i < fab.getChildCount(); i++) {
            View child = fab.getChildAt(i);
            // Clicks every button the fab holds; in the SINGLE state that is the start-chat
            // button.
            if (child instanceof FloatingActionButton) child.performClick();
        }
        // Takes the intent the click started.
        Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), chat.getComponent().getClassName());
        // Compares the extras as strings, since Bundle does not define equals.
        assertEquals(InboxActivity.getStartChatIntent(screen, "u-bob").getExtras().toString(), chat.getExtras().toString());
    }

    @Test
    public void noChatOnOnesOwnProfileNorOnANetworkWithoutPrivateMessages() throws Exception {
        States.signIn("anna@example.com", "anna123");
        // The flag is absent here, so another user's profile offers no chat either.
        assertEquals(FabState.NONE.INSTANCE, fab(profile("u-bob", "Bob Jansen")).getState());

        features.addProperty("privateMessagesEnabled", true);
        States.signIn("anna@example.com", "anna123"); // stores the network again, now with private messages
        // With the flag on, one's own profile still offers no chat.
        assertEquals(FabState.NONE.INSTANCE, fab(profile("u-anna", "Anna de Vries")).getState());
    }

    @Test
    public void aContentImageFromThePickerIsUploadedAsOnesOwnPicture() throws Exception {
        anna.avatarEid = "f-photo"; // UpdateAvatarUseCase keeps the type of the avatar the user has
        States.signIn("anna@example.com", "anna123");
        // A content uri under the authority PickedImages is registered at, with "me.png" as its
        // last segment.
        Uri picked = Uri.parse("content://com.vallelix.test.picker/images/me.png");
        Robolectric.setupContentProvider(PickedImages.class, "com.vallelix.test.picker");
        // The content resolver serves these bytes when the app opens the uri.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(PickedImages.PNG));
        UserActivity screen = profile("u-anna", "Anna de Vries");

        // The change-avatar item starts a picker; the test answers it with the picked uri as a
        // successful result.
        Shadows.shadowOf(screen).clickMenuItem(R.id.action_change_avatar);
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(picked));
        // Waits for the new avatar id and for the avatar view back at full opacity.
        await(() -> !"f-photo".equals(anna.avatarEid)
                && screen.findViewById(R.id.profileAvatarImageView).getAlpha() == 1f);

        // The new avatar id names the uploaded file's message in the store.
        Store.Msg upload = server.store().messages.get(anna.avatarEid);
        assertEquals("me.png", upload.filename);
        assertEquals("avatar", upload.uploadType);
        assertArrayEquals(PickedImages.PNG, upload.content);
        // A delta of zero demands an opacity of exactly 1.
        assertEquals(1f, screen.findViewById(R.id.profileAvatarImageView).getAlpha(), 0f);
    }

    @Test
    public void aPickedItemThatIsNoImageIsRefusedAndThePageStays() throws Exception {
        States.signIn("anna@example.com", "anna123");
        // A text item, served with text bytes.
        Uri picked = Uri.parse("content://com.vallelix.test.picker/notes.txt");
        Robolectric.setupContentProvider(PickedImages.class, "com.vallelix.test.picker");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream("Buy milk".getBytes()));
        UserActivity screen = profile("u-anna", "Anna de Vries");

        Shadows.shadowOf(screen).clickMenuItem(R.id.action_change_avatar);
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // Runs the posted work, so the toast has been shown before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals(screen.getString(R.string.GENERAL_ERROR_DESCRIPTION), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The refused item leaves the avatar id as it was before the test.
        assertEquals(avatarBefore, anna.avatarEid);
    }

    @Test
    public void aProfileFetchedBeforeOnesOwnProfileIsStoredIsShown() throws Exception {
        AppGraph.signIn("anna@example.com", "anna123"); // no main screen, which stores one's own profile
        int[] stored = new int[1];
        // Counts each network the callback delivers and fails the test on an error.
        AppGraph.get(NetworkRepository.class).getNetwork("net-1", n -> stored[0]++, e -> fail(e.toString()));
        // Waits until the network is stored, so the profile is opened with a network but without
        // one's own profile.
        await(() -> stored[0] == 1);
        assertEquals(1, stored[0]);
        // Checks that the local database has no active profile user, which is the case under test.
        assertNull(VallelixApplication.getAppComponent().dbHandler().getActiveProfileUser());
        profile("u-bob", "Bob Jansen");
    }
}
