/*
 * Checks which options GetMessageOptionsUseCase offers for a poll and an event, depending on who
 * is signed in. Each test signs in, stores network net-1 and loads both messages into the cache.
 * It then asks for the options of each message and reduces them to a set of OptionType values. The
 * author anna gets lock, end poll and cancel, and gets reinstate in place of cancel once the event
 * is cancelled. Member bob gets none of these.
 */
package com.vallelix.usecase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.model.domain.MessageModel;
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

/** GetMessageOptionsUseCase: lock, end poll, cancel and reinstate are offered by the message's permissions. */
@RunWith(RobolectricTestRunner.class)
public class MessageOptionsTest extends ServerTest {

    /**
     * Waits for the Completable to terminate and fails unless it completed.
     */
    private static void complete(Completable work) throws InterruptedException {
        TestObserver<Void> done = work.test();
        await(done::isTerminated);
        done.assertComplete();
    }

    /** Signs in, stores the network the options read and loads the poll and the event. */
    private static void signInAndLoad(String user, String password) throws Exception {
        AppGraph.signIn(user, password);
        boolean[] stored = new boolean[1];
        // Storing the network must finish before options are requested, because the options read
        // it; await polls the flag.
        AppGraph.get(NetworkRepository.class).getNetwork("net-1", n -> stored[0] = true, e -> fail(e.toString()));
        await(() -> stored[0]);
        complete(AppGraph.get(LoadMessageUseCase.class).execute("net-1", "m-poll", MessageModel.Type.POLL));
        complete(AppGraph.get(LoadMessageUseCase.class).execute("net-1", "m-event", MessageModel.Type.EVENT));
    }

    /**
     * Passes an empty set as the third argument and collects the offered types into an EnumSet, so
     * order and duplicates are ignored.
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
    public void authorIsOfferedLockEndPollAndCancelThenReinstateOnceCancelled() throws Exception {
        signInAndLoad("anna@example.com", "anna123");
        Set<OptionType> poll = options("m-poll");
        assertTrue(poll.contains(OptionType.LOCK));
        assertTrue(poll.contains(OptionType.END_POLL));
        assertTrue(options("m-event").contains(OptionType.CANCEL_EVENT));
        try {
            // Cancelling goes through the server, and the cache must reflect the change before the
            // offered options can differ.
            complete(AppGraph.get(CancelEventUseCaseRx.class).execute("net-1", "m-event"));
            Set<OptionType> cancelled = options("m-event");
            assertTrue(cancelled.contains(OptionType.REINSTATE_EVENT));
            assertFalse(cancelled.contains(OptionType.CANCEL_EVENT));
        } finally {
            synchronized (server.store()) {
                server.store().messages.get("m-event").cancelled = false;
            }
        }
    }

    @Test
    public void memberWithoutTheRightsIsNotOfferedThem() throws Exception {
        // Bob loads the same poll and event, so only the permissions differ from the author's
        // test.
        signInAndLoad("bob@example.com", "bob123");
        Set<OptionType> poll = options("m-poll");
        assertFalse(poll.contains(OptionType.LOCK));
        assertFalse(poll.contains(OptionType.END_POLL));
        Set<OptionType> event = options("m-event");
        assertFalse(event.contains(OptionType.CANCEL_EVENT));
        assertFalse(event.contains(OptionType.REINSTATE_EVENT));
    }
}
