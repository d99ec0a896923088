/*
 * Each call to open builds a new view model, observes it before init, and settles, so the whole
 * sequence of states can be compared as one list. A given name is shown at once with no Loading
 * state. A null name makes the view model fetch the network's terms, showing Loading first. A
 * fetch for net-x that fails leaves Loading as the only state.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;

import com.vallelix.ServerTest;
import com.vallelix.ui.state.UiState;
import com.vallelix.ui.state.tos.TermsOfUseUiState;
import com.vallelix.viewmodel.tos.TermsOfUseViewModel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The terms of use dialog's view model: the terms' name it shows, given or fetched from the network. */
@RunWith(RobolectricTestRunner.class)
public class TermsOfUseViewModelTest extends ServerTest {

    private static States<UiState> open(String network, String termsName) throws Exception {
        TermsOfUseViewModel vm = States.viewModel(TermsOfUseViewModel.class);
        States<UiState> states = new States<>();
        vm.observeUiState(states, states);
        vm.init(network, termsName);
        // The test uses settle rather than await because these tests assert that nothing follows
        // the last expected state.
        states.settle();
        return states;
    }

    @Test
    public void aGivenNameIsShownAtOnceAndOtherwiseTheNetworksTermsAreFetched() throws Exception {
        States.signIn("bob@example.com", "bob123");
        assertEquals(Collections.singletonList(new TermsOfUseUiState.NameLoaded("House rules")), open("net-1", "House rules").all);
        assertEquals(Arrays.asList(TermsOfUseUiState.Loading.INSTANCE, new TermsOfUseUiState.NameLoaded("Terms of use")),
                open("net-1", null).all);
    }

    @Test
    public void aFailedFetchKeepsLoadingSoTheDialogStillLeadsOn() throws Exception {
        States.signIn("bob@example.com", "bob123");
        // The fetch for net-x fails, yet no error state follows Loading.
        assertEquals(Collections.singletonList(TermsOfUseUiState.Loading.INSTANCE), open("net-x", null).all);
    }
}
