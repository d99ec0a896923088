/*
 * Exercises GroupsListViewModel against the stub server: open subscribes a recorder, calls
 * loadData and then loadMore from offset 0 with an optional search text, and tests wait on
 * recorded states. Pages of the user's groups, a search and a failing network come back as states
 * in the same recorder. Groups a test adds to the store are remembered and removed after it.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.model.domain.GroupsCollectionType;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.models.GroupItemUiModel;
import com.vallelix.viewmodel.groups.GroupsListState;
import com.vallelix.viewmodel.groups.GroupsListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The groups lists' view model: its reduction of the group pages, searches and failures the groups interactor gives. */
@RunWith(RobolectricTestRunner.class)
public class GroupsListViewModelTest extends ServerTest {

    private final List<String> added = new ArrayList<>();

    @After
    public void removeAdded() {
        // Removes by eid the groups this test added, leaving the store's seed groups in place.
        added.forEach(server.store().groups::remove);
    }

    private static States<GroupsListState> open(GroupsListViewModel vm, String network, GroupsCollectionType type, String search) {
        States<GroupsListState> states = new States<>();
        vm.observeUiState(states, states);
        vm.loadData(network, type, null);
        // Offset 0 asks for the first page; the search text is used only with the SEARCH
        // collection type here.
        vm.loadMore(network, type, null, false, 0, search);
        return states;
    }

    private static GroupItemUiModel row(GroupsListState state, String name) {
        return state.getItems().stream().filter(g -> g.getName().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void myGroupsComeAPageAtATimeWithMyRoleUntilAShortPage() throws Exception {
        // Twenty extra groups with the member role make the first page full, so the seed groups
        // spill onto a second page.
        for (int i = 0; i < 20; i++) {
            Store.Group g = new Store.Group();
            // Zero padding keeps the names and eids in order as text.
            g.eid = String.format("g-vm-%02d", i);
            g.network = "net-1";
            g.name = String.format("Club %02d", i);
            g.groupType = "public";
            g.roles.put("u-bob", "member");
            server.store().groups.put(g.eid, g);
            added.add(g.eid);
        }
        AppGraph.signIn("bob@example.com", "bob123");
        GroupsListViewModel vm = States.viewModel(GroupsListViewModel.class);
        States<GroupsListState> states = open(vm, "net-1", GroupsCollectionType.MY_GROUPS, null);

        GroupsListState first = states.await(s -> !s.isLoading() && s.getItems().size() == 20);
        // A full page of twenty leaves hasMore set.
        assertTrue(first.getHasMore());
        assertEquals("member", first.getItems().get(0).getRole());

        // Offset 20 asks for the page after the twenty already shown.
        vm.loadMore("net-1", GroupsCollectionType.MY_GROUPS, null, false, 20, null);
        GroupsListState second = states.await(s -> !s.isLoading() && !s.getHasMore());
        assertTrue(second.getItems().size() > 20);
        // The first page stays as it was, with the second appended after it.
        assertEquals(first.getItems(), second.getItems().subList(0, 20));
        assertEquals("member", row(second, "Project X").getRole());
        // A seed group the user holds no role in is left out of the user's groups.
        assertNull(row(second, "Social club")); // not a group of Bob's
        assertNull(second.getError().getValue());
    }

    @Test
    public void aSearchListsOnlyTheMatchingGroups() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        GroupsListViewModel vm = States.viewModel(GroupsListViewModel.class);
        // Only the SEARCH type with "social" is asked for, and only g-social matches.
        States<GroupsListState> states = open(vm, "net-1", GroupsCollectionType.SEARCH, "social");

        GroupsListState found = states.await(s -> !s.isLoading() && !s.getItems().isEmpty());
        assertEquals(1, found.getItems().size());
        assertEquals("g-social", found.getItems().get(0).getEid());
        assertFalse(found.getHasMore());
    }

    @Test
    public void aFailedPageEndsTheLoadingAndIsReportedOnce() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        GroupsListViewModel vm = States.viewModel(GroupsListViewModel.class);
        States<GroupsListState> states = open(vm, "net-x", GroupsCollectionType.MY_GROUPS, null);

        // net-x is unknown to the server, so the first page fails.
        GroupsListState failed = states.await(s -> s.getError().getValue() != null);
        assertFalse(failed.isLoading());
        assertTrue(failed.getItems().isEmpty());
        assertNotNull(failed.getError().get(failed));
        // A second get returns null: the error is handed out once.
        assertNull(failed.getError().get(failed));
        // Once the states settle, none has turned loading back on.
        assertFalse(states.settle().isLoading());
    }
}
