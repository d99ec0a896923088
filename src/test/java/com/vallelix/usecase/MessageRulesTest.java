/*
 * Checks poll voting and unvoting through the use cases, and how the UN_VOTE option follows the
 * vote. The test signs in as anna, loads the poll, votes for an answer and then unvotes. After
 * each step it checks the returned or cached poll, the voters in the server's store and the
 * options offered. Unvoting puts the server's voters back as they were, so the shared store is
 * unchanged for other tests.
 */
package com.vallelix.usecase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.model.domain.MessageModel;
import com.vallelix.model.domain.PollModel;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.network.NetworkRepository;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Use cases with rules of their own: poll vote and unvote, and the options a poll offers. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest extends ServerTest {

    private static void complete(Completable work) throws InterruptedException {
        TestObserver<Void> done = work.test();
        await(done::isTerminated);
        done.assertComplete();
    }

    /** Signs in and stores the network the options read. */
    private static void signInWith(String user, String password) throws Exception {
        AppGraph.signIn(user, password);
        boolean[] stored = new boolean[1];
        // The options read the stored network, so storing it must finish before they are
        // requested.
        AppGraph.get(NetworkRepository.class).getNetwork("net-1", n -> stored[0] = true, e -> fail(e.toString()));
        await(() -> stored[0]);
        assertTrue(stored[0]);
    }

    private static void load(String eid, MessageModel.Type type) throws InterruptedException {
        complete(AppGraph.get(LoadMessageUseCase.class).execute("net-1", eid, type));
    }

    /**
     * Collects only the option types into an EnumSet, so order and duplicates are ignored.
     */
    private static Set<OptionType> options(String eid) throws InterruptedException {
        TestObserver<List<MessageOptionModel>> t = AppGraph.get(GetMessageOptionsUseCase.class)
                .execute(eid, "net-1", Collections.emptySet()).test();
        await(t::isTerminated);
        t.assertComplete();
        Set<OptionType> types = EnumSet.noneOf(OptionType.class);
        for (MessageOptionModel option : t.values().get(0)) {
            types.add(option.getOptionType());
        }
        return types;
    }

    @Test
    public void voteAndUnvoteFollowInCacheAndServerAndUnvoteIsOfferedOnlyAfterAVote() throws Exception {
        signInWith("anna@example.com", "anna123");
        load("m-poll", MessageModel.Type.POLL);
        IDBHandler db = VallelixApplication.getAppComponent().dbHandler();
        // Before any vote, UN_VOTE is not offered.
        Set<OptionType> before = options("m-poll");
        assertFalse(before.contains(OptionType.UN_VOTE));
        assertFalse(before.contains(OptionType.DELETE)); // a poll is not deletable, by type

        // A vote for 'a-sushi' appears on the server as anna among the voters of the answer at
        // index 1 in the store's list.
        TestObserver<PollModel> vote = AppGraph.get(VotePollUseCaseRx.class).execute("net-1", "m-poll", "a-sushi").test();
        // Only termination is awaited here; the first emitted PollModel carries the voted flag.
        await(vote::isTerminated);
        assertTrue(vote.values().get(0).getHasUserVoted());
        assertTrue(server.store().messages.get("m-poll").answers.get(1).voters.contains("u-anna"));
        assertTrue(options("m-poll").contains(OptionType.UN_VOTE));

        complete(AppGraph.get(UnVotePollUseCaseRx.class).execute("net-1", "m-poll"));
        // Reads the poll back from the cached legacy message through fromLegacyMessage, proving
        // that the cache and not just a returned value was updated.
        assertFalse(PollModel.Companion.fromLegacyMessage(db.getMessage("m-poll")).getHasUserVoted());
        assertFalse(server.store().messages.get("m-poll").answers.get(1).voters.contains("u-anna"));
        assertFalse(options("m-poll").contains(OptionType.UN_VOTE));
    }
}
