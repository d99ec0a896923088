package com.vallelix.usecase.uploader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.gojuno.koptional.Optional;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Uploading a composed message's file (StartUploadUseCase, as the composers call it, through
 * ExecuteUploadUseCase and FileRequestBodyFactory): the bytes reach the server as a file under its
 * name, and a file that does not match its declared upload type fails without being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends ServerTest {

    /**
     * Fixed bytes, compared byte for byte with the content the server kept.
     */
    private static final byte[] CONTENT = "minutes of the meeting".getBytes(StandardCharsets.UTF_8);

    private Set<String> seedMessages;
    private String fileUri;

    @Before
    public void signInAndWriteFile() throws Exception {
        // Copying into a new set matters: keySet() is a live view that would grow with each
        // upload, which would make the teardown and the "nothing sent" check meaningless.
        seedMessages = new HashSet<>(server.store().messages.keySet());
        AppGraph.signIn("bob@example.com", "bob123");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "minutes.txt");
        Files.write(file.toPath(), CONTENT);
        fileUri = "file://" + file.getAbsolutePath();
    }

    @After
    public void removeUploads() {
        // retainAll on the key view drops every map entry whose key was not there before the test.
        server.store().messages.keySet().retainAll(seedMessages);
    }

    /** Starts the upload and waits for it to end; answers the stored upload. */
    private static UploadModel upload(String uri, String uploadType) throws InterruptedException {
        // A null upload type leaves the type open; the failing test passes "image" for a text
        // file.
        TestObserver<Long> t = AppGraph.get(StartUploadUseCase.class).execute(uri, "net-1", "draft-1", uploadType).test();
        await(t::isTerminated);
        t.assertComplete();
        // The first emitted value is the upload's id; blockingFirst reads the repository's current
        // record, and toNullable gives null if no upload is stored under that id.
        Optional<UploadModel> stored = AppGraph.get(UploadRepository.class).observeUploadById(t.values().get(0)).blockingFirst();
        return stored.toNullable();
    }

    @Test
    public void aFileIsSentWithItsNameAndBytesAndTheUploadFinishesWithTheServersEid() throws Exception {
        UploadModel upload = upload(fileUri, null);

        assertEquals("minutes.txt", upload.getName());
        // The state's text is the assertion message, so a failure shows which state the upload
        // reached instead.
        assertTrue(upload.getState().toString(), upload.getState() instanceof UploadModel.State.Finished);
        // A finished upload carries the eid the server gave it, which is the key of the stored
        // message.
        Store.Msg stored = server.store().messages.get(((UploadModel.State.Finished) upload.getState()).getUploadEid());
        assertEquals("file", stored.messageType);
        assertEquals("minutes.txt", stored.filename);
        assertEquals("text/plain", stored.mimeType);
        assertEquals("u-bob", stored.authorEid);
        assertArrayEquals(CONTENT, stored.content);
    }

    @Test
    public void aTextFileDeclaredAsAnImageFailsWithoutReachingTheServer() throws Exception {
        UploadModel upload = upload(fileUri, "image");

        assertEquals(UploadModel.State.Failed.INSTANCE, upload.getState());
        // The key set still equalling the snapshot shows that no message reached the server for
        // the mismatched type.
        assertEquals(seedMessages, server.store().messages.keySet());
    }

    @Test
    public void aFileAddedAfterARemovedOneLeavesTheOtherUploadsAlone() throws Exception {
        File agenda = new File(RuntimeEnvironment.getApplication().getCacheDir(), "agenda.txt");
        Files.write(agenda.toPath(), CONTENT);
        UploadModel first = upload(fileUri, null);
        UploadModel second = upload("file://" + agenda.getAbsolutePath(), null);
        // Cancels the first upload, so the third upload is created after one was removed.
        TestObserver<Void> cancel = AppGraph.get(CancelUploadUseCase.class).execute(first.getId()).test();
        await(cancel::isTerminated);
        cancel.assertComplete();
        UploadModel third = upload(fileUri, null);

        // The upload added after the removal must get an id of its own rather than one already in
        // use, and the second upload must come back unchanged.
        assertNotEquals(second.getId(), third.getId());
        assertEquals(second, AppGraph.get(UploadRepository.class).observeUploadById(second.getId()).blockingFirst().toNullable());
    }
}
