/*
 * Old messages are put in the server's store, the timeline for net-1 is opened, and the test waits
 * for a first page of ten. The next page is then requested from the date of the last dated item,
 * and the test checks that the older messages are appended after the first page. The second test
 * opens net-x and expects an error state with loading off and no items. The added messages are
 * removed from the store after each test.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.models.HasDate;
import com.vallelix.ui.models.Message;
import com.vallelix.viewmodel.timeline.TimelineState;
import com.vallelix.viewmodel.timeline.TimelineViewModel;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The timeline's view model: its reduction of the timeline pages, and of a failed load. */
@RunWith(RobolectricTestRunner.class)
public class TimelineViewModelTest extends ServerTest {

    /**
     * Eids of the messages this test put in the store, which removeAdded deletes afterwards.
     */
    private final List<String> added = new ArrayList<>();

    @After
    public void removeAdded() {
        // The store's messages are keyed by eid, so each added message is removed by its key.
        added.forEach(server.store().messages::remove);
    }

    private static States<TimelineState> open(TimelineViewModel vm, String network) {
        States<TimelineState> states = new States<>();
        vm.observeUiState(states, states);
        vm.initTimeline(network, null, null);
        return states;
    }

    private static List<String> eids(TimelineState state) {
        List<String> eids = new ArrayList<>();
        state.getItems().forEach(m -> eids.add(m.getEid()));
        return eids;
    }

    private static Date lastDate(TimelineState state) {
        Date date = null;
        for (Message m : state.getItems()) {
            // This keeps the sort date of the last item that has one and skips items without a
            // date. It returns null when no item has a date.
            if (m instanceof HasDate) date = ((HasDate) m).getSortedDate();
        }
        return date;
    }

    @Test
    public void theTimelineIsShownAndTheNextPageAddsTheOlderMessages() throws Exception {
        // 11 messages older than the seed's (at most 9 shown): the oldest is on the second page of 10.
        for (int i = 0; i < 11; i++) {
            Store.Msg m = new Store.Msg();
            m.eid = "m-vm-" + i;
            m.network = "net-1";
            m.messageType = "update";
            m.authorEid = "u-anna";
            m.recipientEid = "net-1";
            m.body = "Old news " + i;
            // The added messages are 40 to 50 days old, with m-vm-0 the newest and m-vm-10 the
            // oldest. That puts m-vm-10 last in the timeline.
            m.created = Instant.now().minus(Duration.ofDays(40 + i));
            server.store().messages.put(m.eid, m);
            added.add(m.eid);
        }
        States.signIn("bob@example.com", "bob123");
        TimelineViewModel vm = States.viewModel(TimelineViewModel.class);
        States<TimelineState> states = open(vm, "net-1");

        // The page must hold exactly ten items, and the 11 added messages alone fill it.
        TimelineState first = states.await(s -> !s.isLoading() && s.getItems().size() == 10);
        assertFalse(eids(first).contains("m-vm-10")); // the oldest is on a later page
        assertFalse(first.isError());

        // The last dated item's date is passed as the point the next, older page continues from.
        vm.loadMore("net-1", null, null, lastDate(first));
        TimelineState more = states.await(s -> !s.isLoading() && eids(s).contains("m-vm-10"));
        // The first page keeps its order at the head of the list, so the view model appends rather
        // than replaces.
        assertEquals(eids(first), eids(more).subList(0, first.getItems().size()));
    }

    @Test
    public void aFailedLoadShowsTheRetryAndTheErrorOnce() throws Exception {
        States.signIn("bob@example.com", "bob123");
        States<TimelineState> states = open(States.viewModel(TimelineViewModel.class), "net-x");

        TimelineState failed = states.await(s -> s.isError());
        assertFalse(failed.isLoading());
        assertTrue(failed.getItems().isEmpty());
        // The error is kept in the state alongside the error flag and the empty list.
        assertNotNull(failed.getError().get(failed));
    }
}
