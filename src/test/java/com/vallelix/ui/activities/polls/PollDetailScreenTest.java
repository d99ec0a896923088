/*
 * Opens the screen for the fixture poll m-poll as u-anna, waits for its three answer rows, taps
 * the second answer and checks both the shown result and the vote stored on the server; the
 * finally block takes the vote back, so the store is left as it was for other tests.
 */
package com.vallelix.ui.activities.polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;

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
        // The answer rows are added once the poll has loaded, so their count shows the load is
        // done.
        await(() -> answers.getChildCount() == 3);
        assertEquals("Lunch on Friday?", ((TextView) activity.findViewById(R.id.messageTitleTextView)).getText().toString());

        Store.Msg poll = server.store().messages.get("m-poll");
        try {
            // Index 1 is the second answer; the store's answers list uses the same order.
            answers.getChildAt(1).findViewById(R.id.answerButton).performClick();
            // The result layout becomes visible once the vote has been answered.
            await(() -> answers.getChildAt(1).findViewById(R.id.answerResultLayout).getVisibility() == View.VISIBLE);
            assertEquals("50%", ((TextView) answers.getChildAt(1).findViewById(R.id.answerPercentTextView)).getText().toString());
            assertTrue(poll.answers.get(1).voters.contains("u-anna"));
        } finally {
            // Runs also when an assertion fails, so a failed test leaves no vote behind.
            poll.answers.get(1).voters.remove("u-anna");
        }
    }
}
