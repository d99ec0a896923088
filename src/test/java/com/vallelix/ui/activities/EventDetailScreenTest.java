/*
 * Opens the main screen as anna, builds EventDetailActivity for m-event and waits for its audience
 * row to fill. It reads the responders line before and after anna picks the third entry of the
 * status popup. It then checks the text, the unchanged audience size and the rsvp stored on the
 * server. The @After removes anna's rsvp so the seed's counts hold for later tests.
 */
package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

/** The event screen's tile: its response counts and audience row follow the viewer's answer. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailScreenTest extends ServerTest {

    @After
    public void undoTheAnswer() {
        server.store().messages.get("m-event").rsvps.remove("u-anna");
    }

    @Test
    public void responseCountsAndAudienceFollowAnAnswer() throws Exception {
        AppGraph.openMainScreen("anna@example.com", "anna123");
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class,
                EventDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "net-1", "m-event", false)).setup().get();
        TextView responders = activity.findViewById(R.id.eventRespondersTextView);
        ViewGroup audience = activity.findViewById(R.id.eventAudienceLinearLayout);
        // The audience row fills asynchronously, and its first child shows the event has loaded,
        // so the counts can be read.
        await(() -> audience.getChildCount() > 0);
        assertEquals("1 attending · 1 maybe · 0 not attending", responders.getText().toString());
        assertEquals(3, audience.getChildCount()); // anna, who organises it, bob and carla

        activity.findViewById(R.id.statusContainerLinearLayout).performClick();
        PopupMenu choices = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item is chosen through the listener that the shadow recorded, which avoids
        // interacting with the popup's own window.
        Shadows.shadowOf(choices).getOnMenuItemClickListener().onMenuItemClick(choices.getMenu().getItem(2)); // not attending
        // The text changes only after the answer is applied, so the wait targets its new tail.
        // Index 2 raises "not attending" from 0 to 1, while attending and maybe both stay at 1.
        await(() -> responders.getText().toString().endsWith("1 not attending"));

        assertEquals("1 attending · 1 maybe · 1 not attending", responders.getText().toString());
        assertEquals(3, audience.getChildCount());
        assertEquals("no", server.store().messages.get("m-event").rsvps.get("u-anna"));
    }
}
