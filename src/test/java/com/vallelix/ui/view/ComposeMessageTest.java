/*
 * Drives ComposeMessageActivity and its ComposeMessageViewModel as bob against the shared server,
 * reading results from the server's store, the app's message cache and the draft store behind
 * ComposeRepository. Before each test the store's message and alert ids and the fields of
 * m-projectx are saved; after it, new entries are dropped and those fields put back, since the
 * store serves the whole run. compose waits until a draft with a recipient is both stored and
 * shown, so typing starts on a loaded draft. typeAndSend and draftGone then check the send. The
 * last test works on the view model directly, with no screen.
 */
package com.vallelix.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.model.domain.ComposeMessageModel;
import com.vallelix.model.domain.MessageModel;
import com.vallelix.model.domain.RecipientModel;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.ui.activities.EditHistoryActivity;
import com.vallelix.ui.activities.SelectRecipientActivity;
import com.vallelix.stubserver.Store;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.viewmodel.States;
import com.vallelix.viewmodel.compose.ComposeMessageViewModel;
import com.vallelix.viewmodel.compose.ComposeState;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The update composer (ComposeMessageActivity): a new update reaches the server and the cache and
 * its draft is dropped, an edit updates its message instead of posting a new one (its edit history
 * then lists both versions, the latest first), a picked mention replaces the typed keyword and
 * reaches the server as a mention, an address without a picture gets its preview, and the
 * recipient picker's first screen names its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeMessageTest extends ServerTest {

    /**
     * Ids present before the test; anything else is removed after it.
     */
    private Set<String> seedMessages;
    private Set<String> seedAlerts;
    /**
     * The seeded update the edit test changes in place; its fields below are restored after each
     * test.
     */
    private Store.Msg project;
    private String projectBody;
    private List<JsonObject> projectHistory;
    private List<String> projectFiles;
    private Instant projectUpdated;

    @Before
    public void signIn() throws Exception {
        seedMessages = new HashSet<>(server.store().messages.keySet());
        seedAlerts = new HashSet<>(server.store().alerts.keySet());
        project = server.store().messages.get("m-projectx");
        projectBody = project.body;
        // Copies, so changes made to the store's lists during the test do not reach the saved
        // values.
        projectHistory = new ArrayList<>(project.history);
        projectFiles = new ArrayList<>(project.files);
        projectUpdated = project.updated;
        AppGraph.signIn("bob@example.com", "bob123");
    }

    @After
    public void undoServerChanges() {
        server.store().messages.keySet().retainAll(seedMessages);
        // Alerts are trimmed to the seed ids the same way as messages.
        server.store().alerts.keySet().retainAll(seedAlerts);
        project.body = projectBody;
        project.history = projectHistory;
        project.files = projectFiles;
        project.updated = projectUpdated;
    }

    /** Starts the composer and waits until its draft, recipient included, is loaded and shown. */
    private static ComposeMessageActivity compose(Intent intent) throws Exception {
        ComposeMessageActivity activity = Robolectric.buildActivity(ComposeMessageActivity.class, intent).setup().get();
        // Subscribing through ComposeRepository shows the draft as stored, which the screen's text
        // alone does not.
        TestObserver<ComposeMessageModel> draft = AppGraph.get(ComposeRepository.class).observeMessageByEid(draftEid(activity)).test();
        TextView recipient = activity.findViewById(R.id.composeRecipientTextView);
        String noRecipient = activity.getString(R.string.COMPOSE_SELECT_RECIPIENT);
        // Both must hold: the last stored draft has a recipient, and the recipient text is no
        // longer the select-recipient placeholder.
        await(() -> draft.valueCount() > 0 && !draft.values().get(draft.valueCount() - 1).getRecipients().isEmpty()
                && !noRecipient.contentEquals(recipient.getText()));
        // Disposed so the subscription does not outlive the wait.
        draft.dispose();
        return activity;
    }

    /** The id of the draft the screen writes. */
    private static String draftEid(ComposeMessageActivity activity) throws ReflectiveOperationException {
        // messageEid is private to the activity, so it is read by reflection; a renamed field
        // fails here with NoSuchFieldException.
        Field messageEid = ComposeMessageActivity.class.getDeclaredField("messageEid");
        messageEid.setAccessible(true);
        return (String) messageEid.get(activity);
    }

    /** Types the text and taps send; the screen closes once the message is sent. */
    private static void typeAndSend(ComposeMessageActivity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.composeBodyEditText)).setText(text);
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_send);
        // The screen finishing is the sign that the send has completed.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    private static boolean draftGone(String draftEid) throws InterruptedException {
        TestObserver<ComposeMessageModel> draft = AppGraph.get(ComposeRepository.class).observeMessageByEid(draftEid).test();
        // Waits up to 500 ms for the draft query; no value in that time counts as the draft being
        // gone.
        draft.await(500, TimeUnit.MILLISECONDS);
        return draft.valueCount() == 0;
    }

    @Test
    public void newUpdateReachesServerAndCacheAndDropsTheDraft() throws Exception {
        // Network and recipient are both net-1, which the created message's recipientEid confirms
        // below.
        ComposeMessageActivity activity = compose(
                ComposeMessageActivity.newUpdateIntent(RuntimeEnvironment.getApplication(), "net-1", "net-1", false));
        // Read before sending, since the draft id is still needed after the screen closes.
        String draftEid = draftEid(activity);

        typeAndSend(activity, "Release 2.0 is out.");

        Store.Msg created = server.store().messages.values().stream()
                .filter(m -> !seedMessages.contains(m.eid)).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Release 2.0 is out.", created.body);
        assertEquals("net-1", created.recipientEid);
        assertEquals("u-bob", created.authorEid);
        assertEquals("Release 2.0 is out.", VallelixApplication.getAppComponent().dbHandler().getMessage(created.eid).getBody());
        // Sending removes the draft from the draft store.
        assertTrue(draftGone(draftEid));
    }

    @Test
    public void editUpdatesTheMessageInsteadOfPostingANewOneAndItsHistoryListsBothVersions() throws Exception {
        // The edit screen is opened on a cached message, so m-projectx is loaded as an update
        // first and the load must complete without error.
        TestObserver<Void> loaded = AppGraph.get(LoadMessageUseCase.class).execute("net-1", "m-projectx", MessageModel.Type.UPDATE).test();
        await(loaded::isTerminated);
        loaded.assertComplete();
        ComposeMessageActivity activity = compose(
                ComposeMessageActivity.editUpdateIntent(RuntimeEnvironment.getApplication(), "net-1", "m-projectx"));
        EditText body = activity.findViewById(R.id.composeBodyEditText);
        // The body field shows the message's current text before it is replaced.
        await(() -> projectBody.contentEquals(body.getText()));

        typeAndSend(activity, "Second draft of the spec is attached.");

        assertEquals("Second draft of the spec is attached.", project.body);
        // No new id: the edit changed m-projectx instead of posting another message.
        assertEquals(seedMessages, server.store().messages.keySet());
        assertEquals("Second draft of the spec is attached.",
                VallelixApplication.getAppComponent().dbHandler().getMessage("m-projectx").getBody());

        EditHistoryActivity history = Robolectric.buildActivity(EditHistoryActivity.class,
                EditHistoryActivity.getIntent(RuntimeEnvironment.getApplication(), "net-1", "m-projectx")).setup().get();
        RecyclerView versions = history.findViewById(R.id.editHistoryRecyclerView);
        await(() -> versions.getAdapter().getItemCount() == 2);
        // Latest first: the edited text is labelled Latest version and the text from before the
        // edit Original.
        assertEquals(List.of("Latest version", "Original"), texts(versions, R.id.editHistoryLabelTextView));
        List<String> bodies = texts(versions, R.id.message_body_text);
        // startsWith, since the shown body may carry more after the text; the body itself is the
        // failure message.
        assertTrue(bodies.get(0), bodies.get(0).startsWith("Second draft of the spec is attached."));
        assertTrue(bodies.get(1), bodies.get(1).startsWith(projectBody));
    }

    @Test
    public void pickedMentionReplacesTheTypedKeywordAndReachesTheServer() throws Exception {
        ComposeMessageActivity activity = compose(
                ComposeMessageActivity.newUpdateIntent(RuntimeEnvironment.getApplication(), "net-1", "net-1", false));
        EditText body = activity.findViewById(R.id.composeBodyEditText);
        body.setText("Hi ");
        body.setSelection(3);
        // Appending "@an" makes the text "Hi @an", the keyword that suggestions are looked up for.
        body.getText().append("@an");
        RecyclerView suggestions = activity.findViewById(R.id.composeSuggestionsRecyclerView);
        await(() -> suggestions.findViewHolderForAdapterPosition(0) != null);

        // The first suggestion for "an" is expected to be anna, as the mention's EID checks.
        suggestions.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The keyword "@an" is replaced by the full name with a leading @ and a space after it.
        assertEquals("Hi @Anna de Vries ", body.getText().toString());
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_send);
        await(activity::isFinishing);
        Store.Msg created = server.store().messages.values().stream()
                .filter(m -> !seedMessages.contains(m.eid)).findFirst().orElseThrow(AssertionError::new);
        assertEquals(1, created.mentions.size());
        JsonObject mention = created.mentions.get(0).getAsJsonObject();
        assertEquals("u-anna", mention.get("EID").getAsString());
        // Offset 3 is the @ after "Hi "; the length 14 of "@Anna de Vries" leaves the trailing
        // space out.
        assertEquals(3, mention.get("offset").getAsInt());
        assertEquals("@Anna de Vries".length(), mention.get("length").getAsInt());
    }

    @Test
    public void anAddressWithoutAPictureGetsItsPreview() throws Exception {
        ComposeMessageActivity activity = compose(
                ComposeMessageActivity.newUpdateIntent(RuntimeEnvironment.getApplication(), "net-1", "net-1", false));
        ((EditText) activity.findViewById(R.id.composeBodyEditText)).setText("Read https://example.com/handbook first.");
        TextView title = activity.findViewById(R.id.composeEmbedTitleTextView);
        // The preview title the composer shows for this address is awaited, and the embed layout
        // is visible with it.
        await(() -> "handbook".contentEquals(title.getText()));

        assertEquals("handbook", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.composeEmbedLayout).getVisibility());
    }

    @Test
    public void theRecipientPickersFirstScreenNamesItsRows() throws Exception {
        States.signIn("bob@example.com", "bob123"); // which stores the network with its group types, as the main screen does
        ComposeMessageActivity activity = compose(
                ComposeMessageActivity.newUpdateIntent(RuntimeEnvironment.getApplication(), "net-1", "net-1", false));
        // Tapping the recipient starts SelectRecipientActivity, which is then built from that
        // intent.
        activity.findViewById(R.id.composeRecipientTextView).performClick();
        SelectRecipientActivity picker = Robolectric.buildActivity(SelectRecipientActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rows = picker.findViewById(R.id.select_recipient_list_1);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);

        // The picker's first screen has four rows, read in order from their name fields.
        assertEquals(List.of("Everyone", "Business units", "Departments", "Groups"), texts(rows, R.id.basic_row_item_name));
    }

    @Test
    public void aCommentDraftAddressedToACommentStillBecomesSendable() throws Exception {
        // The comment m-c1 is loaded first, as a comment opened as its own message would be.
        TestObserver<Void> loaded = AppGraph.get(LoadMessageUseCase.class).execute("net-1", "m-c1", MessageModel.Type.COMMENT).test();
        await(loaded::isTerminated);
        loaded.assertComplete();
        // As ComposeCommentFragment starts its draft under a comment opened as its own message.
        ComposeMessageViewModel vm = States.viewModel(ComposeMessageViewModel.class);
        // The States object is handed to observeUiState in both argument places and records what
        // the view model emits.
        States<ComposeState> states = new States<>();
        vm.observeUiState(states, states);
        // Draft comment-t1 in net-1, addressed to the comment m-c1 as a message recipient.
        vm.init("net-1", "comment-t1", MessageModel.Type.COMMENT, "m-c1", RecipientModel.Type.MESSAGE, false, false);
        // Lets the states from init arrive before the body is changed.
        states.settle();

        vm.bodyChanged("net-1", "comment-t1", "A reply", MessageModel.Type.COMMENT);
        // A body alone is enough for this draft to reach CAN_SEND, although its recipient is a
        // comment.
        states.await(s -> s.getStatus() == ComposeState.Status.CAN_SEND);
    }
}
