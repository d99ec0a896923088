/*
 * Exercises FilesListViewModel against the stub server: each test signs in, gets a view model from
 * States, subscribes a recorder, calls initFiles for a network and folder, then waits for matching
 * states. Folder pages, loadMore appends, taps on files and folders, searches and failures all
 * arrive as states in the same recorder. Files a test adds to the store are remembered in added
 * and removed after each test.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.models.FileUiModel;
import com.vallelix.viewmodel.files.FilesListResult;
import com.vallelix.viewmodel.files.FilesListState;
import com.vallelix.viewmodel.files.FilesListViewModel;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The files list screen's view model: its reduction of the folder pages, navigation and taps the files interactor gives. */
@RunWith(RobolectricTestRunner.class)
public class FilesListViewModelTest extends ServerTest {

    /** A folder of the test in the General group: 30 documents (one page) and 2 images after them. */
    private static final String FOLDER = "fo-vm";

    /**
     * Eids this test put into the store, removed again in removeAdded.
     */
    private final List<String> added = new ArrayList<>();

    @After
    public void removeAdded() {
        added.forEach(server.store().messages::remove);
    }

    private void addFile(String eid, String name, String mimeType, String folder) {
        Store.Msg m = new Store.Msg();
        m.eid = eid;
        m.network = "net-1";
        m.messageType = "file";
        m.authorEid = "u-anna";
        m.created = Instant.now();
        // A null mime type makes the entry a folder, with no content; any other type makes a file
        // of three bytes.
        m.fileType = mimeType == null ? "folder" : "file";
        m.uploadType = "file";
        m.filename = name;
        m.mimeType = mimeType;
        m.folderEid = folder;
        m.content = mimeType == null ? null : new byte[] {1, 2, 3};
        server.store().messages.put(eid, m);
        added.add(eid);
    }

    /**
     * Puts FOLDER into the General group and fills it with 32 entries: 30 text files first, then
     * two images.
     */
    private void addFolderOfTwoPages() {
        addFile(FOLDER, "Test folder", null, "g-general");
        for (int i = 0; i < 30; i++) {
            // Zero padding keeps the names in order as text, doc-00 up to doc-29.
            addFile("f-vm-" + i, String.format("doc-%02d.txt", i), "text/plain", FOLDER);
        }
        addFile("f-vm-a", "pic-a.png", "image/png", FOLDER);
        addFile("f-vm-b", "pic-b.png", "image/png", FOLDER);
    }

    private static List<String> names(FilesListState state) {
        List<String> names = new ArrayList<>();
        state.getItems().forEach(f -> names.add(f.getName()));
        return names;
    }

    private static FileUiModel item(FilesListState state, String name) {
        // get() throws when no item has the name, which fails the test.
        return state.getItems().stream().filter(f -> f.getName().equals(name)).findFirst().get();
    }

    private static States<FilesListState> open(FilesListViewModel vm, String network, String folder) {
        States<FilesListState> states = new States<>();
        vm.observeUiState(states, states);
        vm.initFiles(network, folder, null);
        return states;
    }

    @Test
    public void aFolderShowsItsFilesAndOpeningASubfolderGoesInAndBackOut() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        FilesListViewModel vm = States.viewModel(FilesListViewModel.class);
        States<FilesListState> states = open(vm, "net-1", "g-general");

        // The General group's root holds only the Documents folder.
        FilesListState root = states.await(s -> !s.isLoading() && !s.getItems().isEmpty());
        assertEquals(Arrays.asList("Documents"), names(root));
        assertTrue(root.isLastPage());
        assertNull(root.getParentFolderName());
        assertNull(item(root, "Documents").getDescription()); // a folder has no size line

        // With false the folder opens in this list; the search test passes true and the folder
        // opens on its own screen instead.
        vm.onFileClicked("net-1", item(root, "Documents"), false);
        FilesListState in = states.await(s -> !s.isLoading() && names(s).contains("2023"));
        assertEquals(Arrays.asList("2023", "Intranet handbook.txt"), names(in));
        assertEquals("Documents", in.getParentFolderName());
        // The navigation direction is handed out through get, as with the other one-time values.
        assertEquals(FilesListState.NavigationAction.IN, in.getNavigation().get(in));
        assertNotNull(item(in, "Intranet handbook.txt").getDescription());

        vm.parentFolderClicked();
        FilesListState out = states.await(s -> !s.isLoading() && names(s).equals(Arrays.asList("Documents")));
        assertNull(out.getParentFolderName());
        assertEquals(FilesListState.NavigationAction.OUT, out.getNavigation().get(out));
    }

    @Test
    public void aFullPageLeavesPagingOpenAndTheNextPageIsAppendedUpToTheEnd() throws Exception {
        addFolderOfTwoPages();
        AppGraph.signIn("bob@example.com", "bob123");
        FilesListViewModel vm = States.viewModel(FilesListViewModel.class);
        States<FilesListState> states = open(vm, "net-1", FOLDER);

        // Thirty items with paging still open: a full page means more may follow.
        FilesListState first = states.await(s -> !s.isLoading() && s.getItems().size() == 30);
        assertFalse(first.isLastPage());
        assertEquals("doc-00.txt", first.getItems().get(0).getName());

        // The offset is the number of items already shown, here 30.
        vm.loadMore("net-1", first.getItems().size(), null);
        FilesListState second = states.await(s -> !s.isLoading() && s.isLastPage());
        // The two images are appended after the thirty documents, and paging closes.
        assertEquals(32, second.getItems().size());
        assertEquals("doc-00.txt", second.getItems().get(0).getName());
        assertEquals("pic-b.png", second.getItems().get(31).getName());
    }

    @Test
    public void tappingAFileAsksForStorageThenDownloadsAndAnImageOpensTheShownImages() throws Exception {
        addFolderOfTwoPages();
        AppGraph.signIn("bob@example.com", "bob123");
        FilesListViewModel vm = States.viewModel(FilesListViewModel.class);
        States<FilesListState> states = open(vm, "net-1", FOLDER);
        FilesListState first = states.await(s -> !s.isLoading() && s.getItems().size() == 30);

        // Without storage permission the first tap only asks for it; no download starts and no
        // snackbar shows.
        vm.onFileClicked("net-1", item(first, "doc-03.txt"), false);
        FilesListState asked = states.await(s -> s.getRequestStoragePermission().getValue() != null);
        assertNull(asked.getShowSnackbar().getValue());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting the permission and tapping again starts the download.
        vm.onFileClicked("net-1", item(first, "doc-03.txt"), false);
        states.await(s -> s.getShowSnackbar().getValue() == FilesListState.SnackbarType.DOWNLOAD_STARTED);

        // Loads the second page so both images are among the shown items.
        vm.loadMore("net-1", 30, null);
        FilesListState all = states.await(s -> s.getItems().size() == 32);
        vm.onFileClicked("net-1", item(all, "pic-b.png"), false);
        FilesListState gallery = states.await(s -> s.getOpenImagesScreen().getValue() != null);
        FilesListResult.OpenImages images = gallery.getOpenImagesScreen().getValue();
        // The gallery holds only the images among the shown items, in list order, so pic-b's
        // position is 1 there, not 31 as in the list.
        assertEquals(Arrays.asList("pic-a.png", "pic-b.png"), images.getImageNames());
        assertEquals(1, images.getSelectedPosition());
        assertEquals(item(all, "pic-b.png").getUrl(), images.getImageUrls().get(1));
    }

    @Test
    public void aSearchShowsTheMatchesAndAFolderFoundOpensOnItsOwnScreen() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        FilesListViewModel vm = States.viewModel(FilesListViewModel.class);
        States<FilesListState> states = open(vm, "net-1", "fo-docs");
        // Waits for the seeded fo-docs folder's two items before searching.
        states.await(s -> !s.isLoading() && s.getItems().size() == 2);

        vm.loadFiles("net-1", "report");
        FilesListState found = states.await(s -> !s.isLoading() && names(s).equals(Arrays.asList("Annual report 2023.csv")));
        assertTrue(found.isLastPage());

        vm.loadFiles("net-1", "2023");
        FilesListState folderFound = states.await(s -> names(s).contains("2023"));
        // With true, a folder found by search opens on its own screen instead of in this list.
        vm.onFileClicked("net-1", item(folderFound, "2023"), true);
        FilesListState opened = states.await(s -> s.getOpenFolderScreen().getValue() != null);
        assertEquals(new FilesListResult.OpenFolderFromSearch("2023", "fo-2023"), opened.getOpenFolderScreen().getValue());
        assertNull(opened.getParentFolderName()); // the list itself stays where it was
    }

    @Test
    public void aFailedPageIsReportedOnceAndEndsTheLoading() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        FilesListViewModel vm = States.viewModel(FilesListViewModel.class);
        // net-x is not a network the server knows, so the first page fails.
        States<FilesListState> states = open(vm, "net-x", "g-general");
        FilesListState failed = states.await(s -> !s.isLoading() && s.getError().getValue() != null);
        assertTrue(failed.getItems().isEmpty());
        assertNotNull(failed.getError().get(failed));
        // A second get returns null, so the error is handed out only once.
        assertNull(failed.getError().get(failed));
    }
}
