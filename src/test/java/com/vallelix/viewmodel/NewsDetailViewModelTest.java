/*
 * Drives the news detail view model against the test server with Robolectric and checks the UI
 * state frames it emits. Each test signs in, opens the item "m-news" through a shared helper, and
 * waits until the state holds the loaded item before acting. The tests then cover three things:
 * the load itself, pinning, and clicks on links in the body. The pinning test changes the server's
 * shared store and puts it back afterwards.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.viewmodel.delegates.messageactions.NavigateToBrowser;
import com.vallelix.viewmodel.news.NewsDetailViewModel;
import com.vallelix.viewmodel.news.NewsItemState;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The news screen's view model: its reduction of the news load, of pinning and of taps on the body's links. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailViewModelTest extends ServerTest {

    /**
     * Registers the state collector before the load is started, so the very first frame, the one
     * that still shows the spinner, is recorded as well.
     */
    private static States<NewsItemState> open(NewsDetailViewModel vm, String eid) {
        States<NewsItemState> states = new States<>();
        vm.observeUiState(states, states);
        vm.loadNewsItem("net-1", eid);
        return states;
    }

    @Test
    public void theItemIsShownWhenLoadedAndAMissingOneEndsTheSpinnerWithAnError() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        States<NewsItemState> states = open(States.viewModel(NewsDetailViewModel.class), "m-news");
        // Waits for any frame at all, so that reading the first recorded frame below cannot fail
        // on an empty list.
        states.await(s -> true);
        assertTrue(states.all.get(0).isLoading()); // the first frame shows the spinner

        NewsItemState shown = states.await(s -> !s.isLoading() && s.getNewsItem() != null);
        assertEquals("New office opening", shown.getNewsItem().getTitle());
        assertNull(shown.getError().getValue());

        // A fresh view model for an id the server does not have, so no state left from the first
        // load can leak into this one.
        States<NewsItemState> missing = open(States.viewModel(NewsDetailViewModel.class), "m-gone");
        NewsItemState failed = missing.await(s -> !s.isLoading());
        assertNull(failed.getNewsItem());
        assertNotNull(failed.getError().get(failed));
        assertNull(failed.getError().get(failed)); // handed out once
    }

    @Test
    public void pinningShowsWhetherItWorkedAsAToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        States.signIn("bob@example.com", "bob123");
        NewsDetailViewModel vm = States.viewModel(NewsDetailViewModel.class);
        States<NewsItemState> states = open(vm, "m-news");
        states.await(s -> s.getNewsItem() != null);

        // Bob starts as a non-admin, so the server refuses the pin; the store is checked to show
        // that nothing was written.
        vm.pin("net-1", "m-news", null); // only an admin may pin
        NewsItemState refused = states.await(s -> s.getToast().getValue() != null);
        assertEquals(app.getString(R.string.TOAST_MESSAGE_PIN_FAILED), refused.getToast().get(refused));
        assertNull(server.store().messages.get("m-news").pinnedAt);

        // Flips the shared server store to make Bob an admin. The finally block resets this flag
        // and both pin fields, so later tests again see a non-admin and an unpinned message.
        server.store().users.get("u-bob").admin = true;
        try {
            vm.pin("net-1", "m-news", null);
            // Matches the exact pinned text rather than any toast, so a frame still carrying the
            // refusal toast cannot satisfy the wait.
            NewsItemState pinned = states.await(s -> app.getString(R.string.TOAST_MESSAGE_PINNED).equals(s.getToast().getValue()));
            assertNotNull(pinned.getToast().get(pinned));
            assertNotNull(server.store().messages.get("m-news").pinnedAt);
        } finally {
            server.store().users.get("u-bob").admin = false;
            server.store().messages.get("m-news").pinnedAt = null;
            server.store().messages.get("m-news").pinnerEid = null;
        }
    }

    @Test
    public void aLinkOpensTheBrowserAndAFileLinkDownloadsOnceStorageIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        States.signIn("bob@example.com", "bob123");
        NewsDetailViewModel vm = States.viewModel(NewsDetailViewModel.class);
        States<NewsItemState> states = open(vm, "m-news");
        states.await(s -> s.getNewsItem() != null);

        // A link outside the test server becomes a browser navigation event; no download or
        // permission request is involved.
        vm.onLinkClicked("net-1", "https://www.example.com/utrecht", "Utrecht");
        NewsItemState browsing = states.await(s -> s.getNavigateTo().getValue() != null);
        assertEquals(new NavigateToBrowser("https://www.example.com/utrecht"), browsing.getNavigateTo().getValue());

        // A link under the test server's files path, unlike the external link above, is handled as
        // a file to download.
        String fileLink = server.baseUrl() + "files/f-handbook/Intranet_handbook.txt";
        vm.onLinkClicked("net-1", fileLink, "Intranet handbook.txt");
        NewsItemState asked = states.await(s -> s.getAskForStoragePermission().getValue() != null);
        // Without the storage permission the view model only asks for it; no download toast
        // appears yet.
        assertNull(asked.getToast().getValue());

        // The same link is clicked again after the permission is granted, which now starts the
        // download and reports it through a toast.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        vm.onLinkClicked("net-1", fileLink, "Intranet handbook.txt");
        NewsItemState downloading = states.await(s -> s.getToast().getValue() != null);
        assertEquals(app.getString(R.string.DOWNLOAD_STARTED), downloading.getToast().getValue());
        assertFalse(downloading.isLoading());
    }

    @Test
    public void aFileLinkWhoseDownloadCannotStartShowsAnErrorInsteadOfTheDownloadToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        States.signIn("bob@example.com", "bob123");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewsDetailViewModel vm = States.viewModel(NewsDetailViewModel.class);
        States<NewsItemState> states = open(vm, "m-news");
        states.await(s -> s.getNewsItem() != null);

        // Written as the author typed it, with a space that no URI may hold
        vm.onLinkClicked("net-1", server.baseUrl() + "files/f-handbook/Intranet handbook.txt", "Intranet handbook.txt");
        // Waits for either an error or a toast, so whichever one arrives ends the wait and the
        // assertions then tell which one it was.
        NewsItemState failed = states.await(s -> s.getError().getValue() != null || s.getToast().getValue() != null);
        assertNotNull(failed.getError().getValue());
        assertNull(failed.getToast().getValue());
    }
}
