/*
 * Seeds twelve updates into the stub server's store, all for group g-social on net-1, signs in,
 * then runs LoadTimelineUseCase and reads back what it kept through IDBHandler. The setup and
 * teardown lock the shared store object while they change its message map. Every seeded eid starts
 * with "m-page-", so teardown removes only these posts and leaves the store's own seed alone. Each
 * test checks the local timeline after a load, so the order of loads inside a test matters.
 */
package com.vallelix.usecase;

import static org.junit.Assert.assertEquals;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.model.Message;
import com.vallelix.storage.IDBHandler;
import com.vallelix.stubserver.Store;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Timeline paging (LoadTimelineUseCase): first page, older pages by the date cursor, the end, a
 * refresh; the network timeline's first page holds its pinned update however many are newer.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelinePagingTest extends ServerTest {

    /**
     * Twelve posts fill one page of ten and leave two, so the second page is a short one and the
     * third load finds nothing.
     */
    private static final int POSTS = 12; // the use case asks for pages of 10

    @Before
    public void postToTheSocialClub() throws Exception {
        synchronized (server.store()) {
            // Truncating to milliseconds keeps the created times exact once they come back as
            // java.util.Date, so a cursor taken from a stored message compares equal to the
            // server's time.
            Instant now = Instant.now().truncatedTo(ChronoUnit.MILLIS);
            for (int i = 1; i <= POSTS; i++) {
                Store.Msg m = new Store.Msg();
                m.eid = "m-page-" + i;
                m.network = "net-1";
                m.messageType = "update";
                m.authorEid = "u-anna";
                m.recipientEid = "g-social";
                m.body = "Post " + i;
                // Post i is i minutes old, so m-page-1 is the newest and m-page-12 the oldest.
                m.created = now.minus(i, ChronoUnit.MINUTES);
                server.store().messages.put(m.eid, m);
            }
        }
        AppGraph.signIn("anna@example.com", "anna123");
    }

    @After
    public void removePosts() {
        synchronized (server.store()) {
            // Removing through keySet() deletes the matching entries from the map itself.
            server.store().messages.keySet().removeIf(eid -> eid.startsWith("m-page-"));
        }
    }

    private static void load(Date before) throws InterruptedException {
        load("g-social", before);
    }

    private static void load(String group, Date before) throws InterruptedException {
        // A null before asks for the first page; test() subscribes at once, so the load starts
        // here.
        TestObserver<Void> done = AppGraph.get(LoadTimelineUseCase.class).execute("net-1", group, null, before, null).test();
        await(done::isTerminated);
        // Fails the test if the completable ended with an error rather than completing.
        done.assertComplete();
    }

    private static List<Message> stored(IDBHandler db) {
        return db.getTimelineMessages("g-social", false);
    }

    @Test
    public void pagesFollowTheDateCursorUntilNothingIsLeftAndAFirstPageStartsAfresh() throws Exception {
        IDBHandler db = VallelixApplication.getAppComponent().dbHandler();
        load(null);
        assertEquals(10, stored(db).size());
        // Newest first: index 0 holds the one-minute-old post.
        assertEquals("m-page-1", stored(db).get(0).getEid());

        // Index 9 is m-page-10, ten minutes old, so the next page holds only the two older posts,
        // 11 and 12.
        Date cursor = stored(db).get(9).getCreated(); // the oldest shown, as TimelineFragment sends
        load(cursor);
        assertEquals(POSTS, stored(db).size());
        assertEquals("m-page-" + POSTS, stored(db).get(POSTS - 1).getEid());

        // A cursor at the oldest post returns an empty page, and the count staying at twelve shows
        // that an empty page removes nothing already stored.
        load(stored(db).get(POSTS - 1).getCreated()); // end reached: nothing older, nothing lost
        assertEquals(POSTS, stored(db).size());

        // A null cursor again cuts the stored timeline back to one page of ten, so a first page
        // replaces what was kept instead of adding to it.
        load(null);
        assertEquals(10, stored(db).size());
    }

    @Test
    public void theNetworksFirstPageStartsWithItsPinnedUpdateThoughTwelveAreNewer() throws Exception {
        IDBHandler db = VallelixApplication.getAppComponent().dbHandler();
        // A null group loads the network timeline rather than a group's timeline.
        load(null, null);
        List<Message> first = db.getTimelineMessages("net-1", true);
        assertEquals(10, first.size());
        // The pinned update sits first although all twelve seeded posts are newer; the newest of
        // them comes right after it.
        assertEquals("m-teamphoto", first.get(0).getEid()); // posted a day before the twelve
        assertEquals("m-page-1", first.get(1).getEid());
    }
}
