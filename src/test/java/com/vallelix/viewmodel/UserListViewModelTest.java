/*
 * Each call to page asks the view model for one page of users and returns only the states that
 * load produced, from Loading until they settle. Those states are checked against what the
 * server's store holds. Network users come without a total, so only an empty page turns into
 * AllUsersLoaded. News readers carry a total, which ends the list with the page that reaches it.
 * The other cases are a query with no match, a likers list for a missing message, and terms that
 * have not been accepted. Added users are removed and Bob's accepted terms are reset after every
 * test.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallelix.ServerTest;
import com.vallelix.api.error.ApiError;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.state.user.UserListUiState;
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType;
import com.vallelix.viewmodel.user.UserListViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user lists' view model: its reduction of the user pages the users use case gives, to the end, empty, failed or held back by the terms. */
@RunWith(RobolectricTestRunner.class)
public class UserListViewModelTest extends ServerTest {

    /**
     * Eids of the users this test added to the store, which removeAdded deletes afterwards.
     */
    private final List<String> added = new ArrayList<>();

    @After
    public void removeAdded() {
        added.forEach(server.store().users::remove);
        // This is reset to "2" after every test, because the terms test lowers it after sign-in.
        server.store().users.get("u-bob").acceptedTerms = "2";
    }

    private static States<UserListUiState> observe(UserListViewModel vm) {
        States<UserListUiState> states = new States<>();
        vm.observeUiState(states, states);
        return states;
    }

    /** The states one page load gives, from Loading until they settle. */
    private static List<UserListUiState> page(UserListViewModel vm, States<UserListUiState> states, String query,
                                              UsersCollectionType type, String parent, int offset) throws Exception {
        // from marks where this load's states begin. The returned list is a view of states.all, so
        // callers read it before the next load appends more.
        int from = states.all.size();
        vm.getUsers("net-1", parent, query, type, offset);
        // await only gets past Loading; settle then waits for the states that follow Success, such
        // as AllUsersLoaded.
        states.await(s -> !(s instanceof UserListUiState.Loading));
        states.settle();
        return states.all.subList(from, states.all.size());
    }

    @Test
    public void pagesComeUntilAnEmptyOneOrTheTotalTheServerGives() throws Exception {
        for (int i = 0; i < 21; i++) {
            Store.User u = new Store.User();
            u.eid = "u-vm-" + i;
            u.username = u.eid + "@example.com";
            u.firstName = "Pager";
            u.familyName = String.format("%02d", i);
            u.networks.add("net-1");
            u.acceptedTerms = "2";
            server.store().users.put(u.eid, u);
            added.add(u.eid);
        }
        // all counts every user in the store, and the assertions below take every one of them to
        // be a member of net-1. For example, with 3 seeded users all is 24: the first page holds
        // 20, the second 4, and offset 24 yields an empty page.
        int all = server.store().users.size();
        States.signIn("bob@example.com", "bob123");
        UserListViewModel vm = States.viewModel(UserListViewModel.class);
        States<UserListUiState> states = observe(vm);

        // The network's users come without a total: only an empty page ends them.
        List<UserListUiState> first = page(vm, states, null, UsersCollectionType.NETWORK, null, 0);
        // Only Loading and Success come, because a list without a total does not end on a full
        // page.
        assertEquals(first.toString(), 2, first.size());
        assertEquals(UserListUiState.Loading.INSTANCE, first.get(0));
        assertEquals(20, ((UserListUiState.Success) first.get(1)).getUsers().size());
        List<UserListUiState> second = page(vm, states, null, UsersCollectionType.NETWORK, null, 20);
        assertEquals(second.toString(), 2, second.size());
        // The second page holds the users past the first 20, which is fewer than a full page, yet
        // the list still does not end here.
        assertEquals(all - 20, ((UserListUiState.Success) second.get(1)).getUsers().size());
        List<UserListUiState> beyond = page(vm, states, null, UsersCollectionType.NETWORK, null, all);
        // An empty page past offset 0 ends the list with AllUsersLoaded; at offset 0 the result is
        // Empty instead, as the next test shows.
        assertEquals(Arrays.asList(UserListUiState.Loading.INSTANCE, UserListUiState.AllUsersLoaded.INSTANCE), beyond);

        // A news item's readers come with their total, which ends them with the page that reaches it.
        List<UserListUiState> readers = page(vm, states, null, UsersCollectionType.NEWS_READERS, "m-news", 0);
        // With a total of 1, the single reader reaches it, so AllUsersLoaded follows Success in
        // the same load.
        assertEquals(readers.toString(), 3, readers.size());
        assertEquals(1, ((UserListUiState.Success) readers.get(1)).getTotal());
        assertEquals(UserListUiState.AllUsersLoaded.INSTANCE, readers.get(2));
    }

    @Test
    public void aListWithoutUsersIsEmptyAndAFailedOneIsAnError() throws Exception {
        States.signIn("bob@example.com", "bob123");
        UserListViewModel vm = States.viewModel(UserListViewModel.class);
        States<UserListUiState> states = observe(vm);

        List<UserListUiState> none = page(vm, states, "nobody-by-this-name", UsersCollectionType.NETWORK, null, 0);
        // A query no user matches gives an empty first page, and the last state is Empty.
        assertEquals(UserListUiState.Empty.INSTANCE, none.get(none.size() - 1));

        // The store has no message m-gone, so asking for its likers fails and the load ends in
        // Error.
        List<UserListUiState> failed = page(vm, states, null, UsersCollectionType.LIKERS, "m-gone", 0);
        assertTrue(failed.get(failed.size() - 1) instanceof UserListUiState.Error);
    }

    @Test
    public void termsNotAcceptedYetAskForTheTermsInsteadOfFailing() throws Exception {
        States.signIn("bob@example.com", "bob123");
        UserListViewModel vm = States.viewModel(UserListViewModel.class);
        States<UserListUiState> states = observe(vm);
        // The terms version is lowered only after sign-in and setup, so just the page request
        // meets it.
        server.store().users.get("u-bob").acceptedTerms = "1"; // the network's terms are at version 2

        List<UserListUiState> held = page(vm, states, null, UsersCollectionType.NETWORK, null, 0);
        UserListUiState.DisplayTerms terms = (UserListUiState.DisplayTerms) held.get(held.size() - 1);
        // DisplayTerms carries the ApiError, whose code tells the screen to show the terms rather
        // than an error.
        assertEquals(ApiError.Code.TOS_NOT_ACCEPTED, terms.getApiError().getCode());
    }
}
