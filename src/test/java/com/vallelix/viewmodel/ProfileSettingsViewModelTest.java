package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.model.User;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.event.EventObserver;
import com.vallelix.ui.state.UiState;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.viewmodel.user.ProfileEvent;
import com.vallelix.viewmodel.user.ProfileSettingsUiState;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile settings' view model: edits of the active user saved through UpdateUserUseCase, and the edits it refuses to save. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsViewModelTest extends ServerTest {

    private String jobTitleBefore;
    private JsonArray phonesBefore;

    @Before
    public void keepBob() {
        Store.User bob = server.store().users.get("u-bob");
        jobTitleBefore = bob.jobTitle;
        phonesBefore = bob.telephoneNumbers.deepCopy();
    }

    @After
    public void restoreBob() {
        Store.User bob = server.store().users.get("u-bob");
        bob.jobTitle = jobTitleBefore;
        bob.telephoneNumbers = phonesBefore;
    }

    private static User.TelephoneNumber phone(User.ContactLabel label, String value) {
        User.TelephoneNumber phone = new User.TelephoneNumber(label, "31");
        phone.setValue(value);
        return phone;
    }

    @Test
    public void editedJobTitleAndPhoneReachTheServerAndTheStoredUser() throws Exception {
        States.signIn("bob@example.com", "bob123");
        ProfileSettingsViewModel vm = States.viewModel(ProfileSettingsViewModel.class);
        vm.init("net-1");
        States<UiState> states = new States<>();
        vm.observeUiState(states, states);

        vm.setUserJobTitle("Lead developer");
        User.TelephoneNumber work = phone(User.ContactLabel.WORK, "612345678");
        // The blank row the contact screen keeps for a new number is not sent.
        vm.setUserPhones(new ArrayList<>(Arrays.asList(work, phone(User.ContactLabel.HOME, ""))));
        assertTrue(vm.hasUserInfoChanged());
        vm.updateUser();
        states.await(s -> s == ProfileSettingsUiState.Updated.INSTANCE);

        Store.User bob = server.store().users.get("u-bob");
        assertEquals("Lead developer", bob.jobTitle);
        assertEquals(bob.telephoneNumbers.toString(), 1, bob.telephoneNumbers.size());
        JsonObject sent = bob.telephoneNumbers.get(0).getAsJsonObject();
        assertEquals("612345678", sent.get("value").getAsString());
        assertEquals("work", sent.get("label").getAsString());

        User stored = AppGraph.get(GetUserUseCase.class).getActiveUser();
        assertEquals("Lead developer", stored.getJobTitle());
        assertEquals(Arrays.asList(work), stored.getTelephoneNumbers());
        assertFalse(vm.hasUserInfoChanged());
    }

    @Test
    public void aBlankRequiredFieldOrAnInvalidEmailKeepsTheEditsFromTheServer() throws Exception {
        States.signIn("bob@example.com", "bob123");
        ProfileSettingsViewModel vm = States.viewModel(ProfileSettingsViewModel.class);
        vm.init("net-1");
        States<Object> owner = new States<>();
        List<ProfileEvent> events = new ArrayList<>();
        vm.observeEvents(owner, new EventObserver<>(e -> {
            events.add(e);
            return Unit.INSTANCE;
        }));
        vm.setUserJobTitle("Lead developer");

        vm.onCheckInputHasValidValue(1, " ");
        vm.updateUser();
        assertEquals(new ProfileEvent.InvalidFieldsMessage(1), events.get(events.size() - 1));

        vm.onCheckInputHasValidValue(1, "Bob");
        vm.setUserEmails(new ArrayList<>(Arrays.asList(
                new User.EmailAddress(User.ContactLabel.WORK, "bob.work@example.com"),
                new User.EmailAddress(User.ContactLabel.HOME, "not-an-address"))));
        vm.updateUser();
        assertEquals(new ProfileEvent.InvalidEmailMessage("not-an-address"), events.get(events.size() - 1));

        Thread.sleep(300); // a request sent anyway would have been answered by now
        assertEquals(jobTitleBefore, server.store().users.get("u-bob").jobTitle);
    }
}
