/*
 * Drives ComposePollActivity against the shared server. Each test signs bob in, opens the composer
 * from newPollIntent, waits on the main looper for its answer rows, types into them and sends from
 * the menu. Message ids are saved first, so a sent poll is found as the one new id and deleted
 * after the test. One test holds the store's lock while the composer starts, so the groups are
 * answered only after the question is typed. Another checks which row a clear button drops.
 */
package com.vallelix.ui.activities.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.model.Message;
import com.vallelix.service.MembershipsService;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.stubserver.Store;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The poll composer (ComposePollActivity): a poll with a question and answers, sent, reaches the server and the cache. */
@RunWith(RobolectricTestRunner.class)
public class ComposePollTest extends ServerTest {

    private Set<String> seedMessages;

    @Before
    public void signIn() throws Exception {
        // Copied before sign-in, so the set holds only the seeded messages and nothing the test
        // adds.
        seedMessages = new HashSet<>(server.store().messages.keySet());
        AppGraph.signIn("bob@example.com", "bob123");
    }

    @After
    public void undoServerChanges() {
        // keySet is a view of the map, so keeping only the seed ids deletes every message the test
        // created.
        server.store().messages.keySet().retainAll(seedMessages);
    }

    /** Types into the answer row at this position. */
    private static void answer(RecyclerView answers, int position, String text) throws InterruptedException {
        // A row exists only after layout on the main looper, so await polls until its holder is
        // there before typing into its field.
        await(() -> answers.findViewHolderForAdapterPosition(position) != null);
        ((EditText) answers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textInputEditText)).setText(text);
    }

    @Test
    public void sentPollReachesServerAndCache() throws Exception {
        ComposePollActivity activity = Robolectric.buildActivity(ComposePollActivity.class,
                ComposePollActivity.newPollIntent(RuntimeEnvironment.getApplication(), "net-1", "g-general", false)).setup().get();
        TextView recipient = activity.findViewById(R.id.composePollRecipientTextView);
        RecyclerView answers = activity.findViewById(R.id.composePollAnswersRecyclerView);
        // The recipient text turns from the id g-general into the name General once looked up, and
        // the empty draft shows three answer rows.
        await(() -> "General".contentEquals(recipient.getText()) && answers.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.composePollTitleEditText)).setText("Where shall we go?");
        ((EditText) activity.findViewById(R.id.composePollBodyEditText)).setText("For the team outing.");
        answer(answers, 0, "Beach");
        answer(answers, 1, "Forest");
        answer(answers, 2, "Lake"); // the last, blank row: a new blank row comes below it
        // Typing Lake into row 2 adds the trailing blank row, so the count goes from 3 to 4.
        await(() -> answers.getAdapter().getItemCount() == 4);
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_send);
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The first message not in the seed set is the sent poll; if there is none the test fails
        // with AssertionError.
        Store.Msg created = server.store().messages.values().stream()
                .filter(m -> !seedMessages.contains(m.eid)).findFirst().orElseThrow(AssertionError::new);
        assertEquals("poll", created.messageType);
        assertEquals("Where shall we go?", created.title);
        assertEquals("For the team outing.", created.body);
        assertEquals("g-general", created.recipientEid);
        // Only the three typed answers are sent; the trailing blank row of the four is left out.
        assertEquals(Arrays.asList("Beach", "Forest", "Lake"), created.answers.stream().map(a -> a.title).collect(Collectors.toList()));
        Message cached = VallelixApplication.getAppComponent().dbHandler().getMessage(created.eid);
        assertEquals("Where shall we go?", cached.getTitle());
    }

    @Test
    public void aQuestionTypedWhileTheDefaultRecipientIsLookedUpIsSent() throws Exception {
        SelectNetworkActivity networks = Robolectric.buildActivity(SelectNetworkActivity.class, // the one sign-in opened
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The network list picks the network and starts the main screen by itself; that start is
        // awaited and then built, so the main screen loads bob's groups.
        await(() -> Shadows.shadowOf(networks).peekNextStartedActivity() != null);
        Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(networks).getNextStartedActivity()).setup();
        MembershipsService memberships = AppGraph.get(MembershipsService.class);
        // Waits for the main screen to fill the shared membership groups before emptying them.
        await(() -> !memberships.getGroups().isEmpty());
        memberships.resetGroups(); // as before the main screen's groups have come
        ComposePollActivity activity;
        RecyclerView answers;
        synchronized (server.store()) { // the server answers the groups only after the typing
            activity = Robolectric.buildActivity(ComposePollActivity.class,
                    ComposePollActivity.newPollIntent(RuntimeEnvironment.getApplication(), "net-1", "net-1", true)).setup().get();
            answers = activity.findViewById(R.id.composePollAnswersRecyclerView);
            await(() -> answers.getAdapter().getItemCount() == 3); // the empty draft is shown
            ((EditText) activity.findViewById(R.id.composePollTitleEditText)).setText("Where shall we go?");
            // The pause runs with the lock still held, so the typed title is handled before any
            // groups answer can arrive.
            Thread.sleep(300);
        }
        TextView recipient = activity.findViewById(R.id.composePollRecipientTextView);
        String none = activity.getString(R.string.COMPOSE_SELECT_RECIPIENT);
        // After the lock is released the groups come and the recipient text leaves the
        // placeholder.
        await(() -> !none.contentEquals(recipient.getText()));
        answer(answers, 0, "Beach");
        answer(answers, 1, "Forest");
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_send);
        await(activity::isFinishing);

        Store.Msg created = server.store().messages.values().stream()
                .filter(m -> !seedMessages.contains(m.eid)).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Where shall we go?", created.title);
    }

    @Test
    public void theThirdOfThreeTypedAnswersIsTheOneItsClearButtonRemoves() throws Exception {
        ComposePollActivity activity = Robolectric.buildActivity(ComposePollActivity.class,
                ComposePollActivity.newPollIntent(RuntimeEnvironment.getApplication(), "net-1", "g-general", false)).setup().get();
        RecyclerView answers = activity.findViewById(R.id.composePollAnswersRecyclerView);
        await(() -> answers.getAdapter().getItemCount() == 3);
        answer(answers, 0, "Beach");
        answer(answers, 1, "Forest");
        answer(answers, 2, "Lake");
        await(() -> answers.getAdapter().getItemCount() == 4);

        answers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemClearButton).performClick();
        await(() -> answers.getAdapter().getItemCount() == 3);
        // The rows before the click were Beach, Forest, Lake and a blank one; removing index 2
        // leaves Beach, Forest and the blank row.
        assertEquals(Arrays.asList("Beach", "Forest", ""), texts(answers, R.id.textInputEditText));
    }
}
