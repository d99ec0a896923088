/*
 * Runs the event use cases against the stub server as the signed-in user anna. It covers answering
 * an event's RSVP, setting the event's own reminders, and loading and saving the default reminders
 * for a network. Setup signs in, stores the network aggregate and loads the event into the local
 * database; each test then compares that cached copy with the server's store. Because the store
 * outlives a single test, teardown puts back the RSVP, cancellation, reminders and default
 * reminders a test may have changed.
 */
package com.vallelix.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.model.EventReminder;
import com.vallelix.model.Message;
import com.vallelix.model.User;
import com.vallelix.model.domain.HasEventModel;
import com.vallelix.model.domain.LegacyHasEventModel;
import com.vallelix.model.domain.MessageModel;
import com.vallelix.model.domain.ReminderModel;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.stubserver.Store;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Event RSVP (ChangeEventResponseUseCaseRx), an event's reminders and the default reminders. */
@RunWith(RobolectricTestRunner.class)
public class EventUseCaseTest extends ServerTest {

    /**
     * Local database handle, read after each use case to see what was cached.
     */
    private IDBHandler db;

    @Before
    public void signInAndLoadTheEvent() throws Exception {
        AppGraph.signIn("anna@example.com", "anna123");
        db = VallelixApplication.getAppComponent().dbHandler();
        boolean[] stored = new boolean[1]; // the aggregate stores the active user, as on network choice
        // The success callback sets a flag that await polls; an error fails the test at once.
        AppGraph.get(NetworkRepository.class).getNetworkAggregate("net-1", a -> stored[0] = true, e -> fail(e.toString()));
        await(() -> stored[0]);
        // The event is loaded after the aggregate, so it is in the database before any test reads
        // it.
        complete(AppGraph.get(LoadMessageUseCase.class).execute("net-1", "m-event", MessageModel.Type.EVENT));
    }

    @After
    public void resetServer() {
        // Writes to the shared store are made while holding its lock, as every store write in
        // these tests is.
        synchronized (server.store()) {
            Store.Msg event = server.store().messages.get("m-event");
            event.rsvps.remove("u-anna");
            event.cancelled = false;
            event.reminders.remove("u-anna");
            // Restores a single default of 30 minutes, which the default-reminder test expects to
            // find chosen.
            server.store().users.get("u-anna").defaultReminders = JsonParser.parseString("[{\"minutesBefore\":30}]").getAsJsonArray();
        }
    }

    /**
     * Subscribes, waits for a terminal event and requires completion, so an error fails the test
     * here.
     */
    private static void complete(Completable work) throws InterruptedException {
        TestObserver<Void> done = work.test();
        await(done::isTerminated);
        done.assertComplete();
    }

    private static Completable respond(HasEventModel.EventResponse response) {
        return AppGraph.get(ChangeEventResponseUseCaseRx.class).execute("net-1", "m-event", response);
    }

    @Test
    public void rsvpMovesCountsAudienceAndOwnAnswerInCacheAndOnServer() throws Exception {
        // Before answering, anna has no response of her own and one attendee is already counted.
        HasEventModel before = new LegacyHasEventModel(db.getEvent("m-event"));
        assertEquals("Vondelpark, Amsterdam", before.getLocation().getName());
        assertEquals(null, before.getResponse());
        assertEquals(1, (int) before.getRespondersCount().get(HasEventModel.EventResponse.ATTEND));

        // Attending raises the YES count from 1 to 2 and puts anna first in an audience of three.
        complete(respond(HasEventModel.EventResponse.ATTEND));
        Message event = db.getEvent("m-event");
        assertEquals(Message.RsvpStatus.YES, event.getEndUserMetadata().getRsvp());
        assertEquals(2, (int) event.getEvent().getResponderCounts().get(Message.RsvpStatus.YES));
        List<User> audience = event.getEmbedded().getAudience();
        assertEquals(3, audience.size()); // moved to the front, not added twice
        assertEquals("u-anna", audience.get(0).getEid());
        assertEquals(Message.RsvpStatus.YES, audience.get(0).getMeta().getRsvp());
        assertEquals("yes", server.store().messages.get("m-event").rsvps.get("u-anna"));

        // Switching to DECLINE moves anna's count across: YES drops back to 1, NO rises to 1, and
        // the server stores 'no'.
        complete(respond(HasEventModel.EventResponse.DECLINE));
        event = db.getEvent("m-event");
        assertEquals(1, (int) event.getEvent().getResponderCounts().get(Message.RsvpStatus.YES));
        assertEquals(1, (int) event.getEvent().getResponderCounts().get(Message.RsvpStatus.NO));
        assertEquals("no", server.store().messages.get("m-event").rsvps.get("u-anna"));
    }

    @Test
    public void rsvpRefusedByTheServerPutsTheCachedEventBack() throws Exception {
        synchronized (server.store()) {
            server.store().messages.get("m-event").cancelled = true; // the server then refuses answers
        }
        TestObserver<Void> done = respond(HasEventModel.EventResponse.ATTEND).test();
        await(done::isTerminated);
        // The use case must end in an error rather than complete.
        done.assertNotComplete();
        assertEquals(1, done.errorCount());
        Message event = db.getEvent("m-event");
        // The cached event is rolled back: anna's own answer is UNSPECIFIED and YES is still 1, as
        // before the attempt.
        assertEquals(Message.RsvpStatus.UNSPECIFIED, event.getEndUserMetadata().getRsvp());
        assertEquals(1, (int) event.getEvent().getResponderCounts().get(Message.RsvpStatus.YES));
        assertFalse(server.store().messages.get("m-event").rsvps.containsKey("u-anna"));
    }

    @Test
    public void eventRemindersKeepWhatTheServerAccepted() throws Exception {
        // Sends 60, 15 and 60 minutes, leaving the duplicate and the order for the server to
        // settle.
        TestObserver<?> set = AppGraph.get(SetEventRemindersUseCase.class).execute("net-1", "m-event",
                List.of(new ReminderModel(60), new ReminderModel(15), new ReminderModel(60))).test();
        await(set::isTerminated);
        set.assertComplete();
        List<Integer> cached = new ArrayList<>();
        for (Message.Reminder r : db.getMessage("m-event").getEndUserMetadata().getReminders()) {
            cached.add(r.getMinutesBefore());
        }
        assertEquals(List.of(15, 60), cached); // the server's cleaned list, not the one sent
        // The server keeps two reminders, having dropped the duplicate 60.
        assertEquals(2, server.store().messages.get("m-event").reminders.get("u-anna").size());
    }

    @Test
    public void defaultRemindersLoadTheChoicesAndASaveSwitchesThemToTheServersAnswer() throws Exception {
        DefaultEventRemindersRepository repository = AppGraph.get(DefaultEventRemindersRepository.class);
        // After loading, 30 minutes is chosen, matching the server default restored in teardown,
        // and 60 is offered but not chosen.
        complete(AppGraph.get(LoadDefaultEventReminderSettingsUseCase.class).execute("net-1"));
        assertTrue(repository.observe("net-1").blockingFirst().contains(new EventReminder(30, true)));
        assertTrue(repository.observe("net-1").blockingFirst().contains(new EventReminder(60, false)));

        // Saving only 60 swaps which choice is on, and the server's stored defaults become that
        // single entry.
        complete(AppGraph.get(SetDefaultEventReminderUseCase.class).execute("net-1", List.of(new ReminderModel(60))));
        List<EventReminder> choices = repository.observe("net-1").blockingFirst();
        assertTrue(choices.contains(new EventReminder(60, true)));
        assertTrue(choices.contains(new EventReminder(30, false)));
        JsonArray stored = server.store().users.get("u-anna").defaultReminders;
        assertEquals(1, stored.size());
        assertEquals(60, stored.get(0).getAsJsonObject().get("minutesBefore").getAsInt());
    }
}
