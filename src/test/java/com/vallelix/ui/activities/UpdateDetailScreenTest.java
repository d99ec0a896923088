/*
 * Tests UpdateDetailActivity for one seeded update against the server store. It covers the listed
 * comments, the comment counter text, sending a new comment, paging past ten comments, and locking
 * the update from its options sheet. Each test first signs a user in with AppGraph.openMainScreen
 * and then builds the activity through UpdateDetailActivity.getIntent for net-1 and m-welcome.
 * Store state that the tests can change is copied in keepServerState and restored in
 * undoServerChanges: the message and alert keys, the update's subscribers and its locked flag.
 */
package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment;

import java.time.Instant;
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

/** The update screen: the server's comments are listed under the update, and a new comment joins them and the count. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDetailScreenTest extends ServerTest {

    /**
     * These hold copies rather than views, because the store's key sets change while the tests run
     * and the copies must keep the state from before.
     */
    private Set<String> seedMessages;
    private Set<String> seedAlerts;
    private Set<String> subscribers;
    private boolean locked;

    @Before
    public void keepServerState() {
        seedMessages = new HashSet<>(server.store().messages.keySet());
        seedAlerts = new HashSet<>(server.store().alerts.keySet());
        // The update's subscriber list is copied too, so that anyone added during a test is
        // dropped afterwards.
        subscribers = new HashSet<>(server.store().messages.get("m-welcome").subscribers);
        locked = server.store().messages.get("m-welcome").locked;
    }

    @After
    public void undoServerChanges() {
        // retainAll on a map's keySet removes the entries whose keys were not there before. New
        // messages and alerts go away and seeded ones stay, but seeded entries changed in place
        // are restored only for the two fields handled below.
        server.store().messages.keySet().retainAll(seedMessages);
        server.store().alerts.keySet().retainAll(seedAlerts);
        server.store().messages.get("m-welcome").subscribers.retainAll(subscribers);
        server.store().messages.get("m-welcome").locked = locked;
    }

    /**
     * Reads a TextView's current text by id, and throws ClassCastException if the id names another
     * kind of view.
     */
    private static String text(UpdateDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsAreListedAndANewOneJoinsThemAndTheCount() throws Exception {
        AppGraph.openMainScreen("anna@example.com", "anna123");
        UpdateDetailActivity activity = Robolectric.buildActivity(UpdateDetailActivity.class,
                UpdateDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "net-1", "m-welcome", false)).setup().get();
        RecyclerView comments = activity.findViewById(R.id.commentsRecyclerView);
        // The update's existing comments load after setup, so the count of two is polled.
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("2 comments", text(activity, R.id.countersCommentsTextView));
        // GONE here shows that commenting is open on this update for this user.
        assertEquals(View.GONE, activity.findViewById(R.id.commentsDisabledTextView).getVisibility());

        ((EditText) activity.findViewById(R.id.composeCommentEditText)).setText("See you all there.");
        View send = activity.findViewById(R.id.composeCommentSendButton);
        // Send is clicked only once it is enabled, since the typed text enables it asynchronously
        // as far as this test can see.
        await(send::isEnabled);
        send.performClick();
        // Both the list and the counter must show the third comment, because waiting on only one
        // could assert the other too early.
        await(() -> comments.getAdapter().getItemCount() == 3 && "3 comments".equals(text(activity, R.id.countersCommentsTextView)));

        // The new comment is the only message whose eid is missing from the copied keys, and
        // orElseThrow fails the test if no comment was created.
        Store.Msg sent = server.store().messages.values().stream()
                .filter(m -> !seedMessages.contains(m.eid)).findFirst().orElseThrow(AssertionError::new);
        assertEquals("See you all there.", sent.body);
        assertEquals("m-welcome", sent.parentEid);
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("3 comments", text(activity, R.id.countersCommentsTextView));
    }

    @Test
    public void pastTenCommentsLoadMoreBringsTheRest() throws Exception {
        // Eleven extra comments on top of the two already there make 13, which is more than the
        // first page of ten.
        for (int i = 1; i <= 11; i++) {
            Store.Msg comment = new Store.Msg();
            comment.eid = "m-welcome-comment-" + i;
            comment.network = "net-1";
            comment.messageType = "comment";
            comment.authorEid = "u-bob";
            comment.parentEid = "m-welcome";
            comment.body = "Comment " + i;
            // Each comment is one second later than the one before, so their order is fixed.
            comment.created = Instant.now().plusSeconds(i);
            server.store().messages.put(comment.eid, comment);
        }
        AppGraph.openMainScreen("anna@example.com", "anna123");
        UpdateDetailActivity activity = Robolectric.buildActivity(UpdateDetailActivity.class,
                UpdateDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "net-1", "m-welcome", false)).setup().get();
        RecyclerView comments = activity.findViewById(R.id.commentsRecyclerView);
        View loadMore = activity.findViewById(R.id.commentsLoadMoreTextView);
        // The first page shows 10 of the 13, and the load-more view appears because 3 remain.
        await(() -> comments.getAdapter().getItemCount() == 10 && loadMore.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        loadMore.performClick();
        // Loading more brings the remaining 3, for 10 + 3 = 13 rows.
        await(() -> comments.getAdapter().getItemCount() == 13);
        assertEquals(13, comments.getAdapter().getItemCount());
    }

    @Test
    public void lockFromTheOptionsSheetLocksTheUpdate() throws Exception {
        AppGraph.openMainScreen("bob@example.com", "bob123"); // bob wrote m-welcome
        UpdateDetailActivity activity = Robolectric.buildActivity(UpdateDetailActivity.class,
                UpdateDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "net-1", "m-welcome", false)).setup().get();
        RecyclerView comments = activity.findViewById(R.id.commentsRecyclerView);
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(2, comments.getAdapter().getItemCount());

        // The options sheet opens as a fragment, which is then found by
        // MessageOptionsFragment.TAG.
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_options);
        String lock = activity.getString(R.string.MESSAGE_OPTIONS_LOCK);
        View[] option = new View[1];
        await(() -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(MessageOptionsFragment.TAG);
            // The sheet's view exists only after the fragment is created, so each poll checks both
            // the fragment and its view before searching it for the lock label.
            option[0] = sheet != null && sheet.getView() != null ? GroupScreenTest.find(sheet.getView(), lock) : null;
            return option[0] != null;
        });
        assertNotNull(option[0]);
        View row = option[0];
        // The matched view carries the label, while the click handler sits on an ancestor, so the
        // loop climbs to the first clickable one. The cast would throw if it reached a parent that
        // is not a View.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The lock reaches the server asynchronously, so the store flag is polled.
        await(() -> server.store().messages.get("m-welcome").locked);
        assertTrue(server.store().messages.get("m-welcome").locked);
    }
}
