/*
 * Exercises EventDetailViewModel against the stub server: each test signs in, gets a view model
 * from States, subscribes a States recorder as both observers and calls loadEvent, then waits with
 * await for a recorded state matching a predicate. Reply and cancel calls go to the same view
 * model, so their states arrive in the same recorder after the loaded event. Tests that change the
 * shared store put it back in a finally block.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallelix.ServerTest;
import com.vallelix.model.domain.HasEventModel.EventResponse;
import com.vallelix.ui.models.EventTileUiModel;
import com.vallelix.viewmodel.events.EventDetailViewModel;
import com.vallelix.viewmodel.events.EventItemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event screen's view model: its reduction of the event load, of a reply and of a refused cancel. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailViewModelTest extends ServerTest {

    private static States<EventItemState> open(EventDetailViewModel vm, String eid) {
        States<EventItemState> states = new States<>();
        // The recorder is subscribed before loadEvent, so it also sees the states the load emits.
        vm.observeUiState(states, states);
        vm.loadEvent("net-1", eid, 5);
        return states;
    }

    @Test
    public void anUpcomingEventIsShownWithMyReplyAndAPastOrMissingOneIsToo() throws Exception {
        States.signIn("bob@example.com", "bob123");
        EventItemState shown = open(States.viewModel(EventDetailViewModel.class), "m-event")
                .await(s -> !s.isLoading() && s.getEvent() != null);
        assertEquals("Summer barbecue", shown.getEvent().getTitle());
        assertTrue(shown.getEvent().isFutureEvent());
        assertEquals(new EventTileUiModel.Status.Active(EventResponse.ATTEND), shown.getEvent().getStatus());

        EventItemState past = open(States.viewModel(EventDetailViewModel.class), "m-event-past")
                .await(s -> !s.isLoading() && s.getEvent() != null);
        assertFalse(past.getEvent().isFutureEvent());
        assertEquals(EventTileUiModel.Status.Past.INSTANCE, past.getEvent().getStatus());

        // m-gone is not in the store, so no event ever arrives; the wait is on loading ending, and
        // the error is there to be taken.
        EventItemState failed = open(States.viewModel(EventDetailViewModel.class), "m-gone").await(s -> !s.isLoading());
        assertNull(failed.getEvent());
        assertNotNull(failed.getError().get(failed));
    }

    @Test
    public void aChangedReplyIsShownFromTheReloadedEvent() throws Exception {
        States.signIn("bob@example.com", "bob123");
        EventDetailViewModel vm = States.viewModel(EventDetailViewModel.class);
        States<EventItemState> states = open(vm, "m-event");
        EventItemState shown = states.await(s -> !s.isLoading() && s.getEvent() != null);
        // The finally block puts the reply back to "yes", since the store outlives this test and
        // the first test expects the attending status.
        try {
            vm.changeEventStatus("net-1", shown.getEvent(), EventResponse.DECLINE);
            // Waits for the reloaded event to show the decline, not just for any later state.
            EventItemState declined = states.await(s -> s.getEvent().getStatus().equals(new EventTileUiModel.Status.Active(EventResponse.DECLINE)));
            assertNull(declined.getError().getValue());
            // The server keeps a decline as "no" under the user's eid.
            assertEquals("no", server.store().messages.get("m-event").rsvps.get("u-bob"));
        } finally {
            server.store().messages.get("m-event").rsvps.put("u-bob", "yes");
        }
    }

    @Test
    public void aCancelThatIsNotMineToMakeIsReportedAndTheEventStaysActive() throws Exception {
        States.signIn("bob@example.com", "bob123");
        EventDetailViewModel vm = States.viewModel(EventDetailViewModel.class);
        States<EventItemState> states = open(vm, "m-event");
        states.await(s -> !s.isLoading() && s.getEvent() != null);

        vm.cancelEvent("net-1", "m-event");
        // Shown cancelled at once, and active again with the error once the server refuses.
        EventItemState refused = states.await(s -> s.getError().getValue() != null
                && s.getEvent().getStatus() instanceof EventTileUiModel.Status.Active);
        assertNotNull(refused.getError().get(refused));
        // The server kept the event uncancelled.
        assertFalse(server.store().messages.get("m-event").cancelled);
    }
}
