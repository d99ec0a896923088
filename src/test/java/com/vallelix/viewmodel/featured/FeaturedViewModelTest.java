/*
 * The view model is opened for the network's spotlight (group null) or for a group's, and the test
 * waits for a loaded, non-empty state. It then checks how links and files are split and calls
 * openLink to see which one-shot value is set: the URL to navigate to, or the URL refused as not
 * valid. The group test replaces g-general's spotlight in the server's store with three links of
 * its own and puts the original back afterwards.
 */
package com.vallelix.viewmodel.featured;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.models.FileUiModel;
import com.vallelix.viewmodel.States;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The featured screen's view model (FeaturedViewModel, FeaturedInteractor, LoadFeaturedUseCase): the
 * spotlight of the network or of a group, split into web links and files, and what tapping a link does.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedViewModelTest extends ServerTest {

    /**
     * The group's original spotlight, which stays null when a test leaves the group untouched, so
     * restoring happens only when it was changed.
     */
    private JsonObject groupSpotlight;

    @After
    public void restoreGroupSpotlight() {
        if (groupSpotlight != null) {
            server.store().groups.get("g-general").spotlight = groupSpotlight;
        }
    }

    private static States<FeaturedState> open(FeaturedViewModel vm, String group) {
        States<FeaturedState> states = new States<>();
        vm.observeUiState(states, states);
        vm.initFeatured("net-1", group);
        return states;
    }

    @Test
    public void theNetworksSpotlightShowsItsWebLinksAndFilesApartAndAWebLinkOpensItsUrl() throws Exception {
        // The test signs in through AppGraph directly, without the network and profile loads that
        // States.signIn adds.
        AppGraph.signIn("bob@example.com", "bob123");
        FeaturedViewModel vm = States.viewModel(FeaturedViewModel.class);
        States<FeaturedState> states = open(vm, null);

        FeaturedState shown = states.await(s -> !s.isLoading() && !s.isEmpty());
        // List equality requires exactly this one web link, which means LinkUiModel is compared by
        // its fields.
        assertEquals(List.of(new LinkUiModel("l-2", "Company website", "https://www.example.com")), shown.getLinks());
        assertEquals(1, shown.getFiles().size());
        FileUiModel file = shown.getFiles().get(0);
        assertEquals("f-handbook", file.getEid());
        assertEquals("Intranet handbook", file.getName()); // the link's title, not the file name
        assertEquals("text/plain", file.getMimeType());
        // The file URL is built on the server's own base URL, so it follows whatever address the
        // server runs on.
        assertEquals(server.baseUrl() + "files/f-handbook/Intranet_handbook.txt", file.getUrl());
        assertNull(file.getDescription());
        assertFalse(shown.isError());

        vm.openLink(shown.getLinks().get(0));
        FeaturedState opened = states.await(s -> s.getNavigateToUrl().getValue() != null);
        assertEquals("https://www.example.com", opened.getNavigateToUrl().getValue());
        // Only one of the two one-shot values is set for a valid link.
        assertNull(opened.getNonValidUrl().getValue());
    }

    @Test
    public void aGroupsSpotlightDropsUnknownLinkTypesAndALinkWithoutAValidUrlIsRefused() throws Exception {
        Store.Group general = server.store().groups.get("g-general");
        groupSpotlight = general.spotlight;
        // The three links are a web link with a full https URL, a poll link, and a web link whose
        // value is a relative path.
        general.spotlight = JsonParser.parseString("{\"links\": ["
                + "{\"linkId\": \"l-3\", \"title\": \"Group rules\", \"linkType\": \"link\", \"value\": \"https://www.example.com/rules\"},"
                + "{\"linkId\": \"l-poll\", \"title\": \"A poll\", \"linkType\": \"poll\", \"value\": \"p-1\"},"
                + "{\"linkId\": \"l-home\", \"title\": \"Home\", \"linkType\": \"link\", \"value\": \"intranet/home\"}]}").getAsJsonObject();
        AppGraph.signIn("bob@example.com", "bob123");
        FeaturedViewModel vm = States.viewModel(FeaturedViewModel.class);
        States<FeaturedState> states = open(vm, "g-general");

        FeaturedState shown = states.await(s -> !s.isLoading() && !s.isEmpty());
        // The poll link is gone, while both "link" entries stay in their order, including the one
        // whose value is only a path.
        assertEquals(Arrays.asList(
                new LinkUiModel("l-3", "Group rules", "https://www.example.com/rules"),
                new LinkUiModel("l-home", "Home", "intranet/home")), shown.getLinks());
        assertEquals(List.of(), shown.getFiles()); // the network's file link is not the group's

        // Index 1 is the link whose value is "intranet/home".
        vm.openLink(shown.getLinks().get(1));
        FeaturedState refused = states.await(s -> s.getNonValidUrl().getValue() != null);
        // The refused value is handed out as it was stored, and navigation stays unset.
        assertEquals("intranet/home", refused.getNonValidUrl().getValue());
        assertNull(refused.getNavigateToUrl().getValue());
    }
}
