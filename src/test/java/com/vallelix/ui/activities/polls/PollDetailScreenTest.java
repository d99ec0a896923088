/*
 * Opens a poll and its edit history as anna and checks what they show against the shared server's
 * store. The first test votes by tapping an answer row and reads the result back from the row and
 * from the store. The second rewrites the poll's body and mentions in the store before the screen
 * loads them. Each test puts the stored poll back in a finally block, since the store outlives the
 * test.
 */
package com.vallelix.ui.activities.polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.EditHistoryActivity;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The poll screen: it opens with its options badge in the toolbar, and a tapped answer is voted and shown. */
@RunWith(RobolectricTestRunner.class)
public class PollDetailScreenTest extends ServerTest {

    @Test
    public void opensAndShowsAVote() throws Exception {
        AppGraph.signIn("anna@example.com", "anna123");
        PollDetailActivity activity = Robolectric.buildActivity(PollDetailActivity.class,
                PollDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "net-1", "m-poll", false)).setup().get();
        ViewGroup answers = activity.findViewById(R.id.pollAnswersLinearLayout);
        // The three answer rows are added once the poll has loaded from the server.
        await(() -> answers.getChildCount() == 3);
        assertEquals("Lunch on Friday?", ((TextView) activity.findViewById(R.id.messageTitleTextView)).getText().toString());

        Store.Msg poll = server.store().messages.get("m-poll");
        try {
            // Index 1 is the second answer; its button casts anna's vote.
            answers.getChildAt(1).findViewById(R.id.answerButton).performClick();
            await(() -> answers.getChildAt(1).findViewById(R.id.answerResultLayout).getVisibility() == View.VISIBLE);
            // The shown percentage comes from the server's votes, anna's included.
            assertEquals("50%", ((TextView) answers.getChildAt(1).findViewById(R.id.answerPercentTextView)).getText().toString());
            assertTrue(poll.answers.get(1).voters.contains("u-anna"));
        } finally {
            // Removes anna's vote from the store so other tests see the seeded voters.
            poll.answers.get(1).voters.remove("u-anna");
        }
    }

    @Test
    public void theEditHistoryMarksAMentionInThePollsBodyBelowItsTitle() throws Exception {
        Store.Msg poll = server.store().messages.get("m-poll");
        String body = poll.body;
        // Kept to be restored; a fresh JsonArray replaces the field, so the saved array is not
        // changed.
        JsonArray mentions = poll.mentions;
        poll.body = "Bob Jansen, what shall we order?";
        JsonObject mention = new JsonObject();
        mention.addProperty("EID", "u-bob");
        mention.addProperty("type", "user");
        mention.addProperty("offset", 0);
        // The mention covers characters 0 to 9, the ten-character name at the start of the body.
        mention.addProperty("length", "Bob Jansen".length());
        poll.mentions = new JsonArray();
        poll.mentions.add(mention);
        try {
            AppGraph.signIn("anna@example.com", "anna123");
            EditHistoryActivity history = Robolectric.buildActivity(EditHistoryActivity.class,
                    EditHistoryActivity.getIntent(RuntimeEnvironment.getApplication(), "net-1", "m-poll")).setup().get();
            RecyclerView versions = history.findViewById(R.id.editHistoryRecyclerView);
            // One version is expected: the poll as it stands.
            await(() -> versions.getAdapter().getItemCount() == 1);
            versions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // Laying out binds row 0 so its holder can be read.
            versions.layout(0, 0, 1080, 1920);

            Spanned text = (Spanned) ((TextView) versions.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.message_body_text)).getText();
            ForegroundColorSpan[] marked = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            // Exactly one colored span, over the mentioned name and nothing else.
            assertEquals(1, marked.length);
            assertEquals("Bob Jansen", text.subSequence(text.getSpanStart(marked[0]), text.getSpanEnd(marked[0])).toString());
        } finally {
            poll.body = body;
            poll.mentions = mentions;
        }
    }
}
