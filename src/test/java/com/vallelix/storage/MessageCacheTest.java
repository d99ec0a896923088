/*
 * Runs use cases as anna and, after each step, compares the local database handler's copy of a
 * message with the stub server's store. The steps are: load m-welcome, unlike it, like it again,
 * load and delete the comment m-c1, then delete m-welcome. The @After clears both deleted flags,
 * since the deletes change the shared server store.
 */
package com.vallelix.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.model.Message;
import com.vallelix.model.domain.MessageModel;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.LikeMessageUseCaseRx;
import com.vallelix.usecase.LoadMessageUseCase;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message fetched into the cache, then unliked, liked and deleted: cache and server follow. */
@RunWith(RobolectricTestRunner.class)
public class MessageCacheTest extends ServerTest {

    /**
     * test() subscribes, so the work runs from here. isTerminated becomes true on either
     * completion or error, and assertComplete then fails on the error case instead of waiting on.
     */
    static void complete(Completable work) throws InterruptedException {
        TestObserver<Void> done = work.test();
        await(done::isTerminated);
        done.assertComplete();
    }

    /** Other tests read the seed's messages from the same server. */
    @After
    public void undelete() {
        // The flags are reset while holding the store object's monitor.
        synchronized (server.store()) {
            server.store().messages.get("m-welcome").deleted = false;
            server.store().messages.get("m-c1").deleted = false;
        }
    }

    @Test
    public void fetchedMessageIsCachedAndFollowsLikeAndDelete() throws Exception {
        AppGraph.signIn("anna@example.com", "anna123");
        IDBHandler db = VallelixApplication.getAppComponent().dbHandler();
        complete(AppGraph.get(LoadMessageUseCase.class).execute("net-1", "m-welcome", MessageModel.Type.UPDATE));
        Message cached = db.getMessage("m-welcome");
        // The seed has anna already liking m-welcome with one like. Unliking must therefore bring
        // the count to 0, and liking again must bring it back to 1.
        assertTrue(cached.getEndUserMetadata().hasLiked());
        assertEquals(1, cached.getNumLikes());

        LikeMessageUseCaseRx like = AppGraph.get(LikeMessageUseCaseRx.class);
        complete(like.execute("net-1", "m-welcome", false));
        assertFalse(db.getMessage("m-welcome").getEndUserMetadata().hasLiked());
        assertEquals(0, db.getMessage("m-welcome").getNumLikes());
        assertFalse(server.store().messages.get("m-welcome").likers.contains("u-anna"));
        complete(like.execute("net-1", "m-welcome", true));
        assertEquals(1, db.getMessage("m-welcome").getNumLikes());
        assertTrue(server.store().messages.get("m-welcome").likers.contains("u-anna"));

        DeleteMessageUseCaseRx delete = AppGraph.get(DeleteMessageUseCaseRx.class);
        // The comment is loaded into the cache first, so the delete has a cached copy whose
        // deletedBy can be checked.
        complete(AppGraph.get(LoadMessageUseCase.class).execute("net-1", "m-c1", MessageModel.Type.COMMENT));
        complete(delete.execute("net-1", "m-c1", MessageModel.Type.COMMENT));
        assertNotNull(db.getMessage("m-c1").getDeletedBy()); // a comment stays, marked deleted
        complete(delete.execute("net-1", "m-welcome", MessageModel.Type.UPDATE));
        // An update, unlike a comment, leaves the cache entirely, so getMessage returns null for
        // it.
        assertEquals(null, db.getMessage("m-welcome"));
        assertTrue(server.store().messages.get("m-welcome").deleted);
    }
}
