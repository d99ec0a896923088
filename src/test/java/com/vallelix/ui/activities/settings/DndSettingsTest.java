package com.vallelix.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.service.DndService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.ui.fragments.settings.dnd.DndUiState;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.viewmodel.States;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The do-not-disturb screen's view model: switching DND on through DndStatusUseCase reaches the
 * server and the stored user, and the server's event on the emitter's dnd channel reaches DndService's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class DndSettingsTest extends ServerTest {

    private JsonObject dndBefore;

    @Before
    public void keepBobsDnd() {
        dndBefore = server.store().users.get("u-bob").dnd.deepCopy();
    }

    @After
    public void restoreBobsDnd() {
        server.store().users.get("u-bob").dnd = dndBefore;
    }

    @Test
    public void dndSwitchedOnReachesTheServerTheStoredUserAndTheDndListeners() throws Exception {
        AppGraph.openMainScreen("bob@example.com", "bob123");
        EmitterSocket socket = AppGraph.get(EmitterSocket.class);
        List<String> changes = new ArrayList<>();
        AppGraph.get(DndService.class).addListener((user, enabled) -> changes.add(user + "=" + enabled));
        await(() -> socket.getStatus() == EmitterSocket.Status.CONNECTED && server.subscribers("dnd:net-1") > 0);
        assertTrue(server.subscribers("dnd:net-1") > 0);

        DndViewModel vm = States.viewModel(DndViewModel.class);
        vm.init("net-1");
        States<DndUiState> states = new States<>();
        vm.observeUiState(states, states);
        vm.setDndStatus(true, true);
        DndUiState.Content shown = (DndUiState.Content) states.await(s -> s instanceof DndUiState.Content);

        assertTrue(shown.getDnd().getDndEnabled());
        JsonObject onServer = server.store().users.get("u-bob").dnd;
        assertTrue(onServer.toString(), onServer.has("dndEnabled") && onServer.get("dndEnabled").getAsBoolean());
        assertTrue(AppGraph.get(DndStatusUseCase.class).getDndFromStorage().getDndEnabled());
        await(() -> !changes.isEmpty());
        assertEquals(Arrays.asList("u-bob=true"), changes);
    }
}
