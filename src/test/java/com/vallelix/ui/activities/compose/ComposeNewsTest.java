/*
 * Tests ComposeNewsActivity after signIn has signed a user in with AppGraph.signIn. It covers
 * publishing a news item to a group, the recipient row when the composer is opened from a group,
 * and handing a camera capture to the app's FileProvider. Each test builds the activity from
 * newNewsIntent for net-1 and g-general and waits for the recipient's name before acting. Message
 * keys are copied before each test and new messages are removed after it, so news created by one
 * test does not leak into another.
 */
package com.vallelix.ui.activities.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;

import java.util.HashSet;
import java.util.Set;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The news composer (ComposeNewsActivity): a news item with a title and a body, published, reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ComposeNewsTest extends ServerTest {

    private Set<String> seedMessages;

    @Before
    public void signIn() throws Exception {
        // The copy is taken before sign-in, so every message created later can be told apart by
        // its key.
        seedMessages = new HashSet<>(server.store().messages.keySet());
        AppGraph.signIn("anna@example.com", "anna123");
    }

    @After
    public void undoServerChanges() {
        server.store().messages.keySet().retainAll(seedMessages);
    }

    @Test
    public void publishedNewsReachesTheServer() throws Exception {
        ComposeNewsActivity activity = Robolectric.buildActivity(ComposeNewsActivity.class,
                ComposeNewsActivity.newNewsIntent(RuntimeEnvironment.getApplication(), "net-1", "g-general")).setup().get();
        TextView recipient = activity.findViewById(R.id.composeNewsRecipientTextView);
        // Waiting for the name shows that the recipient g-general has been resolved before any
        // text is typed.
        await(() -> "General".contentEquals(recipient.getText()));

        ((EditText) activity.findViewById(R.id.composeNewsTitleEditText)).setText("Office closed on Friday");
        ((EditText) activity.findViewById(R.id.composeNewsBodyEditText)).setText("The office is closed for maintenance.");
        // The send action is a toolbar menu item, reached through the shadow's clickMenuItem.
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_send);
        // The activity finishing marks the end of publishing, and only then is the store checked.
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        Store.Msg created = server.store().messages.values().stream()
                .filter(m -> !seedMessages.contains(m.eid)).findFirst().orElseThrow(AssertionError::new);
        assertEquals("news", created.messageType);
        assertEquals("Office closed on Friday", created.title);
        assertEquals("The office is closed for maintenance.", created.body);
        // The recipients form a list holding only the group the composer was opened for.
        assertEquals(java.util.Collections.singletonList("g-general"), created.recipients);
        assertEquals("u-anna", created.authorEid);
    }

    @Test
    public void aComposerOpenedFromAGroupOffersNoRemoveRecipient() throws Exception {
        ComposeNewsActivity activity = Robolectric.buildActivity(ComposeNewsActivity.class,
                ComposeNewsActivity.newNewsIntent(RuntimeEnvironment.getApplication(), "net-1", "g-general", true)).setup().get();
        TextView recipient = activity.findViewById(R.id.composeNewsRecipientTextView);
        await(() -> "General".contentEquals(recipient.getText()));

        assertEquals("General", recipient.getText().toString());
        // assertNotEquals accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.composeNewsRemoveRecipientButton).getVisibility());
    }

    @Test
    public void aPhotoTakenForTheNewsIsHandedToTheCameraThroughTheAppsFileProvider() throws Exception {
        // An activity handling ACTION_IMAGE_CAPTURE in the default category is registered with the
        // shadow package manager. This gives the composer a camera that the capture intent can
        // resolve to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        ComposeNewsActivity activity = Robolectric.buildActivity(ComposeNewsActivity.class,
                ComposeNewsActivity.newNewsIntent(RuntimeEnvironment.getApplication(), "net-1", "g-general")).setup().get();

        activity.findViewById(R.id.composeNewsAttachButton).performClick();
        // Tapping attach shows a list dialog of options, and the latest dialog is the one just
        // shown.
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        String takePhoto = activity.getString(R.string.COMPOSE_CAPTURE_IMAGE);
        // The option is matched by its label rather than by its position. If no item matches,
        // nothing is clicked and getNextStartedActivity below returns null.
        for (int i = 0; i < options.getListView().getAdapter().getCount(); i++) {
            if (takePhoto.equals(String.valueOf(options.getListView().getAdapter().getItem(i)))) {
                options.getListView().performItemClick(null, i, i);
            }
        }

        // The intent is only recorded, so no camera actually starts.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        // EXTRA_OUTPUT tells the camera where to write. A content URI from the FileProvider
        // authority lets another app write there without a file path.
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("nl.vallelix.mymolex.fileprovider", output.getAuthority());
    }
}
