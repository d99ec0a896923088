/*
 * Tests do-not-disturb against the stub server. Setup copies u-bob's DND object and time zone, and
 * teardown puts them back. The first test waits for this app's emitter socket to join the dnd
 * channel, switches DND on through DndViewModel, and checks the server, the stored DND state and
 * DndService's listeners. The second test picks a start and end time on the DND screen and checks
 * the saved schedule and the shown times, then opens the screen again and checks the shown times.
 */
package com.vallelix.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.service.DndService;
import com.vallelix.extensions.DateExtensionsKt;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity;
import com.vallelix.ui.fragments.settings.dnd.DndUiState;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.viewmodel.States;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.LocalTime;

/**
 * The do-not-disturb screen's view model: switching DND on through DndStatusUseCase reaches the
 * server and the stored user, and the server's event on the emitter's dnd channel reaches DndService's listeners;
 * a scheduled span picked on the screen is saved and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class DndSettingsTest extends ServerTest {

    /**
     * A deep copy, because the server changes the live object in place.
     */
    private JsonObject dndBefore;
    private String zoneBefore;

    @Before
    public void keepBobsDnd() {
        dndBefore = server.store().users.get("u-bob").dnd.deepCopy();
        zoneBefore = server.store().users.get("u-bob").timeZone;
    }

    @After
    public void restoreBobsDnd() {
        // Puts back the copied object, replacing the one this test changed.
        server.store().users.get("u-bob").dnd = dndBefore;
        server.store().users.get("u-bob").timeZone = zoneBefore;
    }

    @Test
    public void dndSwitchedOnReachesTheServerTheStoredUserAndTheDndListeners() throws Exception {
        // Sockets of earlier tests' apps may stay subscribed or drop at any time: wait for a socket that was not subscribed before.
        Set<UUID> earlier = server.subscribers("dnd:net-1");
        // Opening the main screen connects the emitter socket that carries the dnd events.
        AppGraph.openMainScreen("bob@example.com", "bob123");
        EmitterSocket socket = AppGraph.get(EmitterSocket.class);
        List<String> changes = new ArrayList<>();
        // Records each event as "user=enabled", e.g. "u-bob=true".
        AppGraph.get(DndService.class).addListener((user, enabled) -> changes.add(user + "=" + enabled));
        // The subscriber set contains an id not in earlier only once a new socket has subscribed,
        // so the event below cannot go to an older socket alone.
        await(() -> socket.getStatus() == EmitterSocket.Status.CONNECTED && !earlier.containsAll(server.subscribers("dnd:net-1")));
        assertFalse(earlier.containsAll(server.subscribers("dnd:net-1")));

        DndViewModel vm = States.viewModel(DndViewModel.class);
        vm.init("net-1");
        States<DndUiState> states = new States<>();
        vm.observeUiState(states, states);
        vm.setDndStatus(true, true);
        // Waits for the first state that has content, after the change has been answered.
        DndUiState.Content shown = (DndUiState.Content) states.await(s -> s instanceof DndUiState.Content);

        assertTrue(shown.getDnd().getDndEnabled());
        JsonObject onServer = server.store().users.get("u-bob").dnd;
        // The has check keeps a missing key from throwing, and the message shows the server's
        // object when the check fails.
        assertTrue(onServer.toString(), onServer.has("dndEnabled") && onServer.get("dndEnabled").getAsBoolean());
        // The event and the stored state arrive separately, so the test waits for both.
        await(() -> !changes.isEmpty() && AppGraph.get(DndStatusUseCase.class).getDndFromStorage().getDndEnabled());
        assertTrue(AppGraph.get(DndStatusUseCase.class).getDndFromStorage().getDndEnabled());
        // Exactly one change, for u-bob.
        assertEquals(Arrays.asList("u-bob=true"), changes);
    }

    /** The notification settings, opened at their "Do not disturb" screen. */
    private static NotificationSettingsActivity openDnd() throws InterruptedException {
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.getStartIntent(RuntimeEnvironment.getApplication(), "net-1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.notificationSettingsRecyclerView);
        View[] dnd = new View[1];
        // Looks among the rows laid out so far for the one titled "Do not disturb", waiting until
        // it appears.
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView title = row.findViewById(R.id.notificationSettingTitle);
                if ("Do not disturb".equals(title.getText().toString())) dnd[0] = row;
            }
            return dnd[0] != null;
        });
        dnd[0].performClick();
        // The start-time field exists only once the DND screen is shown.
        await(() -> screen.findViewById(R.id.dndSettingsStartTimeContainer) != null);
        return screen;
    }

    private static void pickTime(NotificationSettingsActivity screen, int field, int hour, int minute) {
        screen.findViewById(field).performClick();
        // Runs the click's posted work, so the dialog is shown before it is fetched.
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time as a user would and confirms it with the positive button.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String shown(NotificationSettingsActivity screen, int field) {
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    @Test
    public void aScheduledSpanPickedOnTheScreenIsSavedAndShownAgain() throws Exception {
        States.signIn("bob@example.com", "bob123");
        NotificationSettingsActivity screen = openDnd();
        // The expected texts use the device's 12- or 24-hour format, formatted with the app's own
        // formatTime.
        boolean is24Hour = DateFormat.is24HourFormat(screen);
        String from = DateExtensionsKt.formatTime(LocalTime.of(22, 0), is24Hour);
        String until = DateExtensionsKt.formatTime(LocalTime.of(7, 30), is24Hour);
        // The live object, so the waits below see the server's changes.
        JsonObject onServer = server.store().users.get("u-bob").dnd;

        pickTime(screen, R.id.dndSettingsStartTimeContainer, 22, 0);
        // The schedule key appears once the first time has been saved.
        await(() -> onServer.has("schedule") && from.equals(shown(screen, R.id.dndSettingsStartTimeTextView)));
        pickTime(screen, R.id.dndSettingsEndTimeContainer, 7, 30);
        // The server keeps "start-end" in 24-hour HH:mm form, whatever format the screen shows:
        // 22:00 and 7:30 give "22:00-07:30".
        await(() -> "22:00-07:30".equals(onServer.get("schedule").getAsString())
                && until.equals(shown(screen, R.id.dndSettingsEndTimeTextView)));
        assertEquals("22:00-07:30", onServer.get("schedule").getAsString());
        assertEquals(from, shown(screen, R.id.dndSettingsStartTimeTextView));

        // A new screen that loads the saved times again.
        NotificationSettingsActivity again = openDnd();
        await(() -> from.equals(shown(again, R.id.dndSettingsStartTimeTextView)) && until.equals(shown(again, R.id.dndSettingsEndTimeTextView)));
        assertEquals(from, shown(again, R.id.dndSettingsStartTimeTextView));
        assertEquals(until, shown(again, R.id.dndSettingsEndTimeTextView));
    }
}
