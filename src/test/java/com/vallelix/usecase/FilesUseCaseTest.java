/*
 * Drives GetFilesUseCaseRx against the stub server and reads back what it cached in
 * FilesRepository. Each load call requests one page for a folder, optional search text, an offset
 * and a count, and returns the use case's more-files flag. The cached helper then reads the first
 * list the repository emits for a key. The key is the folder for a plain listing and the folder,
 * an underscore and the search text for a search, so the two lists are kept side by side.
 */
package com.vallelix.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.model.domain.FileModel;
import com.vallelix.storage.repository.FilesRepository;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Files listing and search (GetFilesUseCaseRx): the pages it caches per folder and search text. */
@RunWith(RobolectricTestRunner.class)
public class FilesUseCaseTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        AppGraph.signIn("anna@example.com", "anna123");
    }

    /** Loads one page; answers whether the use case says more files follow. */
    private static boolean load(String folder, String search, int offset, int count) throws InterruptedException {
        TestObserver<Boolean> t = AppGraph.get(GetFilesUseCaseRx.class).execute("net-1", folder, search, offset, count).test();
        await(t::isTerminated);
        t.assertComplete();
        // The single emitted value is the flag; an error would already have failed assertComplete.
        return t.values().get(0);
    }

    private static List<String> cached(String key) {
        List<String> names = new ArrayList<>();
        // blockingFirst takes the list currently held for the key, and only file names are
        // compared.
        for (FileModel f : AppGraph.get(FilesRepository.class).observeFiles(key).blockingFirst()) {
            names.add(f.getFilename());
        }
        return names;
    }

    @Test
    public void nullSearchListsTheFolderAndTextSearchesItsSubfolders() throws Exception {
        assertFalse(load("g-general", null, 0, 30));
        assertEquals(List.of("Documents"), cached("g-general"));

        assertFalse(load("g-general", "report", 0, 30));
        // The search is stored under the key 'g-general_report' and finds a file in a subfolder
        // that the plain listing does not show.
        assertEquals(List.of("Annual report 2023.csv"), cached("g-general_report"));
        assertEquals(List.of("Documents"), cached("g-general")); // the listing is kept apart
    }

    @Test
    public void fullPageSaysMoreAndNextPagesAppendUntilOffsetZeroStartsAfresh() throws Exception {
        // With a count of 1, a full page means more may follow. Offsets 0 and 1 return true and
        // append, while offset 2 returns nothing and false, leaving two files.
        assertTrue(load("fo-docs", null, 0, 1));
        assertEquals(List.of("2023"), cached("fo-docs"));
        assertTrue(load("fo-docs", null, 1, 1));
        assertEquals(List.of("2023", "Intranet handbook.txt"), cached("fo-docs"));
        assertFalse(load("fo-docs", null, 2, 1));
        assertEquals(2, cached("fo-docs").size());

        // Offset 0 replaces the cached list rather than appending to it.
        load("fo-docs", null, 0, 1);
        assertEquals(List.of("2023"), cached("fo-docs"));
    }

    @Test
    public void recentFilesComeFromTheirOwnEndpointNewestFirstAndFiltered() throws Exception {
        // 'recent_files' is handled as a special folder whose newest file, spec.md, comes first.
        load("recent_files", null, 0, 30);
        List<String> recent = cached("recent_files");
        assertEquals("spec.md", recent.get(0));
        assertTrue(recent.contains("Annual report 2023.csv"));

        load("recent_files", "handbook", 0, 30);
        assertEquals(List.of("Intranet handbook.txt"), cached("recent_files_handbook"));
    }
}
