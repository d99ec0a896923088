/*
 * Each test signs in, builds the view model as the screens get it, registers a States recorder
 * before loading the poll, and then waits on the recorded states for the condition each step
 * expects. The first test votes and checks two things: the counts the view model shows and the
 * voter list in the server's store. It removes the vote afterwards. The second test votes for an
 * answer id the poll lacks, then opens a poll id the store lacks, and expects an error both times.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.models.PollAnswerUiModel;
import com.vallelix.viewmodel.polls.PollDetailViewModel;
import com.vallelix.viewmodel.polls.PollState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The poll screen's view model: its reduction of the poll load, of a vote and of their failures. */
@RunWith(RobolectricTestRunner.class)
public class PollDetailViewModelTest extends ServerTest {

    /**
     * The recorder is attached before loadPoll, so the Loading state is captured too. States is
     * resumed from construction, so values reach it at once.
     */
    private static States<PollState> open(PollDetailViewModel vm, String eid) {
        States<PollState> states = new States<>();
        vm.observeUiState(states, states);
        vm.loadPoll("net-1", eid);
        return states;
    }

    private static PollAnswerUiModel answer(PollState state, String eid) {
        // get() throws NoSuchElementException when no answer has this eid, so the test fails with
        // that exception rather than an assertion message.
        return state.getPoll().getAnswers().stream().filter(a -> a.getEid().equals(eid)).findFirst().get();
    }

    @Test
    public void aVoteIsShownWithTheNewCountsTheServerGives() throws Exception {
        States.signIn("anna@example.com", "anna123");
        PollDetailViewModel vm = States.viewModel(PollDetailViewModel.class);
        States<PollState> states = open(vm, "m-poll");
        PollState shown = states.await(s -> !s.isLoading() && s.getPoll() != null);
        assertEquals("Lunch on Friday?", shown.getPoll().getTitle());
        assertFalse(shown.getPoll().getHasUserVoted());
        // Pizza is at 100 before the vote, and both answers are at 50 after Anna's single vote for
        // sushi. That fits a seeded poll with one pizza vote and none for sushi.
        assertEquals(100, answer(shown, "a-pizza").getPercent());

        Store.Msg poll = server.store().messages.get("m-poll");
        try {
            vm.vote("net-1", "m-poll", "a-sushi");
            PollState voted = states.await(s -> s.getPoll().getHasUserVoted());
            assertEquals(50, answer(voted, "a-sushi").getPercent());
            assertEquals(50, answer(voted, "a-pizza").getPercent());
            // The store's answers are read by position, and index 1 is the answer that now lists
            // Anna.
            assertTrue(poll.answers.get(1).voters.contains("u-anna"));
        } finally {
            // This runs in finally, so a failed assertion still takes Anna's vote out of the store
            // before later tests read it.
            poll.answers.get(1).voters.remove("u-anna");
        }
    }

    @Test
    public void aRefusedVoteIsReportedAndAMissingPollEndsTheSpinnerWithAnError() throws Exception {
        States.signIn("anna@example.com", "anna123");
        PollDetailViewModel vm = States.viewModel(PollDetailViewModel.class);
        States<PollState> states = open(vm, "m-poll");
        states.await(s -> !s.isLoading() && s.getPoll() != null);

        vm.vote("net-1", "m-poll", "a-no-such-answer");
        PollState refused = states.await(s -> s.getError().getValue() != null);
        assertNotNull(refused.getError().get(refused));
        // The refused vote leaves the poll as loaded, still not voted by the user.
        assertFalse(refused.getPoll().getHasUserVoted());

        // A fresh view model keeps the first poll and error out of this state. Waiting on
        // !isLoading alone checks that the spinner ends even though nothing loads.
        PollState missing = open(States.viewModel(PollDetailViewModel.class), "m-gone").await(s -> !s.isLoading());
        assertNull(missing.getPoll());
        assertNotNull(missing.getError().get(missing));
    }
}
