/*
 * Takes a user whose terms acceptance is pending from login, through the network list, to the main
 * screen. Robolectric records started intents but starts no activity, so each recorded intent is
 * read from the shadow and built into the next activity by hand. The terms screen's result is fed
 * back into the network list with receiveResult. The user's acceptance fields in the server store
 * are set before each test and put back after it, because the store outlives a single test.
 */
package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity;
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment;
import com.vallelix.ui.fragments.TosDialogFragment;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The terms precondition: a user who has not accepted the network's current terms gets the terms
 * dialog on the network list, accepts them on the terms screen, and then the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsPreconditionTest extends ServerTest {

    /**
     * Points at the live server record, so changes made through it are seen by the server and must
     * be reverted in undoServerChanges.
     */
    private Store.User eva;

    @Before
    public void onlyTermsPending() {
        eva = server.store().users.get("u-eva");
        // Marking privacy accepted leaves the terms as the only pending condition, so the default
        // path goes straight from the terms to the main screen.
        eva.acceptedPrivacy = "1"; // the privacy statement is a precondition of its own
    }

    @After
    public void undoServerChanges() {
        // Acceptance moves acceptedTerms to "2", so without this reset the next test's user would
        // no longer have terms pending.
        eva.acceptedTerms = "1";
        eva.acceptedPrivacy = null;
    }

    /** Waits for the screen to start an activity of this class, passing over others started before. */
    private static ShadowActivity.IntentForResult nextStartedFor(SelectNetworkActivity activity, Class<?> type) throws InterruptedException {
        // A one-element array is used because a lambda can capture only effectively final locals,
        // yet the loop must hand its match out.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            ShadowActivity.IntentForResult next;
            // getNextStartedActivityForResult consumes each intent, so intents that don't match
            // are dropped for good. On each poll the loop drains the queue until a match turns up,
            // and it stops pulling once a match is found.
            while (found[0] == null && (next = Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull("no " + type.getSimpleName() + " started", found[0]);
        return found[0];
    }

    /** Signs eva in and accepts the terms from the network list's dialog; the network list is handed back. */
    private SelectNetworkActivity signInAndAcceptTheTerms() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("eva@example.com");
        ((EditText) login.findViewById(R.id.login_password)).setText("eva123");
        login.findViewById(R.id.login_button).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        SelectNetworkActivity networks = Robolectric.buildActivity(SelectNetworkActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        // The terms dialog appears some time after the network list is set up, so the test waits
        // for its tag.
        await(() -> networks.getSupportFragmentManager().findFragmentByTag(TosDialogFragment.TAG) != null);

        DialogFragment terms = (DialogFragment) networks.getSupportFragmentManager().findFragmentByTag(TosDialogFragment.TAG);
        assertNotNull(terms);
        ((AlertDialog) terms.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button starts the terms screen for a result. Keeping the
        // IntentForResult lets the result be delivered back with that same intent.
        ShadowActivity.IntentForResult toTerms = nextStartedFor(networks, TermsOfUseAcceptanceActivity.class);
        TermsOfUseAcceptanceActivity accept = Robolectric.buildActivity(TermsOfUseAcceptanceActivity.class, toTerms.intent).setup().get();
        View acceptButton = accept.findViewById(R.id.legal_document_accept_button);
        // The accept button is clicked only once it is visible, because the screen shows it later
        // than setup.
        await(() -> acceptButton.getVisibility() == View.VISIBLE);
        acceptButton.performClick();
        // Accepting finishes the screen, and its result code and result intent are recorded on the
        // shadow.
        await(accept::isFinishing);

        // The server record has already changed when the terms screen finishes, before the network
        // list receives the result.
        assertEquals("2", eva.acceptedTerms);
        // receiveResult runs the network list's result handling, as Android would after the terms
        // screen finishes.
        Shadows.shadowOf(networks).receiveResult(toTerms.intent, Shadows.shadowOf(accept).getResultCode(),
                Shadows.shadowOf(accept).getResultIntent());
        return networks;
    }

    @Test
    public void acceptingTheTermsRecordsThemAndOpensTheMainScreen() throws Exception {
        SelectNetworkActivity networks = signInAndAcceptTheTerms();
        // Passes over any other intents the network list started before the main screen.
        nextStartedFor(networks, MainActivity.class);
        assertTrue(networks.isFinishing());
    }

    @Test
    public void afterTheTermsThePrivacyStatementIsShownAcceptedAndTheMainScreenOpens() throws Exception {
        // Undoes the @Before setting so that both conditions are pending. undoServerChanges clears
        // it again afterwards.
        eva.acceptedPrivacy = null; // both preconditions pending
        SelectNetworkActivity networks = signInAndAcceptTheTerms();
        await(() -> networks.getSupportFragmentManager().findFragmentByTag(PrivacyStatementDialogFragment.TAG) != null);
        DialogFragment privacy = (DialogFragment) networks.getSupportFragmentManager().findFragmentByTag(PrivacyStatementDialogFragment.TAG);
        assertNotNull("no privacy statement offered", privacy);
        // The flag changes on the server without any tap, so it is polled.
        await(() -> "1".equals(eva.acceptedPrivacy)); // showing the statement accepts it

        assertEquals("1", eva.acceptedPrivacy);
        // Dismissing the statement is what lets the network list go on to the main screen.
        privacy.getDialog().findViewById(R.id.dismissButton).performClick();
        nextStartedFor(networks, MainActivity.class);
        assertTrue(networks.isFinishing());
    }
}
