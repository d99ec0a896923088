/*
 * Profile edits are saved here two ways: through the view model directly, and through the real
 * ProfileSettingsActivity under Robolectric, typing into its rows and pressing the save item. The
 * tests check the result in the server's store and in the app's stored active user. Bob's job
 * title, phones and birthday are captured before each test and written back after, and Anna's
 * e-mail addresses are emptied after each test, so edits do not leak between tests. The view model
 * tests watch either its UiState stream or its one-shot ProfileEvent stream, whose last event
 * tells why a save was refused.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.model.User;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.settings.user.ProfileSettingsActivity;
import com.vallelix.ui.event.EventObserver;
import com.vallelix.ui.state.UiState;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.viewmodel.user.ProfileEvent;
import com.vallelix.viewmodel.user.ProfileSettingsUiState;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The profile settings' view model: edits of the active user saved through UpdateUserUseCase, and
 * the edits it refuses to save; and its screen for a user with a telephone number, where an added
 * e-mail address is saved and comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsViewModelTest extends ServerTest {

    /**
     * Bob's values from before the test; restoreBob writes them back into the store.
     */
    private String jobTitleBefore;
    private JsonArray phonesBefore;
    private String birthdayBefore;

    @Before
    public void keepBob() {
        Store.User bob = server.store().users.get("u-bob");
        jobTitleBefore = bob.jobTitle;
        // This is a deep copy, so a save that changes the stored array in place cannot alter what
        // is restored.
        phonesBefore = bob.telephoneNumbers.deepCopy();
        birthdayBefore = bob.birthday;
    }

    @After
    public void restoreAnnasAddresses() {
        // This empties Anna's addresses unconditionally, removing the address the screen test
        // saves.
        server.store().users.get("u-anna").emailAddresses = new JsonArray();
    }

    @After
    public void restoreBob() {
        Store.User bob = server.store().users.get("u-bob");
        bob.jobTitle = jobTitleBefore;
        bob.telephoneNumbers = phonesBefore;
        bob.birthday = birthdayBefore;
    }

    private static User.TelephoneNumber phone(User.ContactLabel label, String value) {
        // Every phone built here gets the same "31" second argument; only the label and the value
        // differ.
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
        // The WORK number is the only one with a value; the HOME row is left blank on purpose.
        User.TelephoneNumber work = phone(User.ContactLabel.WORK, "612345678");
        // The blank row the contact screen keeps for a new number is not sent.
        vm.setUserPhones(new ArrayList<>(Arrays.asList(work, phone(User.ContactLabel.HOME, ""))));
        // This is true after the edits and false after the save, so a successful update resets
        // what the view model compares against.
        assertTrue(vm.hasUserInfoChanged());
        vm.updateUser();
        // The Updated state is a singleton, so it is matched by identity.
        states.await(s -> s == ProfileSettingsUiState.Updated.INSTANCE);

        Store.User bob = server.store().users.get("u-bob");
        assertEquals("Lead developer", bob.jobTitle);
        // The message prints the stored array, which shows any blank row that was sent.
        assertEquals(bob.telephoneNumbers.toString(), 1, bob.telephoneNumbers.size());
        JsonObject sent = bob.telephoneNumbers.get(0).getAsJsonObject();
        assertEquals("612345678", sent.get("value").getAsString());
        // The WORK label reaches the server as the lowercase string "work".
        assertEquals("work", sent.get("label").getAsString());

        // The active user comes from the app's GetUserUseCase, so this checks the local copy as
        // well as the server.
        User stored = AppGraph.get(GetUserUseCase.class).getActiveUser();
        assertEquals("Lead developer", stored.getJobTitle());
        // Equality with the work object means the stored phone kept its label, "31" and value, and
        // the blank HOME row was dropped.
        assertEquals(Arrays.asList(work), stored.getTelephoneNumbers());
        assertFalse(vm.hasUserInfoChanged());
    }

    /** The profile screen's contact page, once it shows its rows. */
    private static View contactPage() throws InterruptedException {
        // setup() runs the activity through its start-up callbacks with the intent for net-1. The
        // rows appear only after the profile loads, hence the wait for the e-mail section to have
        // a child.
        ProfileSettingsActivity screen = Robolectric.buildActivity(ProfileSettingsActivity.class,
                ProfileSettingsActivity.getStartIntent(RuntimeEnvironment.getApplication(), "net-1")).setup().get();
        await(() -> screen.findViewById(R.id.emailSectionView) != null
                && ((ViewGroup) screen.findViewById(R.id.emailSectionView)).getChildCount() > 0);
        return screen.findViewById(R.id.profileSettingsViewPager);
    }

    @Test
    public void annasProfileShowsHerPhoneNumberAndAnAddedEmailAddressComesBack() throws Exception {
        States.signIn("anna@example.com", "anna123");
        View page = contactPage();
        ViewGroup phones = page.findViewById(R.id.phoneSectionView);
        // The first phone row shows the number stored for Anna.
        assertEquals("612345678", ((EditText) phones.getChildAt(0).findViewById(R.id.phone_input)).getText().toString());
        ViewGroup emails = page.findViewById(R.id.emailSectionView);
        assertEquals(2, emails.getChildCount()); // the primary address and a blank row

        ((EditText) emails.getChildAt(1).findViewById(R.id.email_input)).setText("anna.home@example.com");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the row reports its edit once typing pauses
        // The pager's context is the activity itself, which gives access to its menu.
        ProfileSettingsActivity screen = (ProfileSettingsActivity) page.getContext();
        Shadows.shadowOf(screen).clickMenuItem(R.id.action_save_profile);
        // The screen finishing is taken as the sign that the save went through. The assertion
        // repeats the condition so a timeout fails here.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // A new screen loads the profile again from the server, so the saved address must come
        // back. That gives three rows: the primary address, the saved one at index 1, and a new
        // blank row.
        ViewGroup again = contactPage().findViewById(R.id.emailSectionView);
        assertEquals(3, again.getChildCount());
        assertEquals("anna.home@example.com", ((EditText) again.getChildAt(1).findViewById(R.id.email_input)).getText().toString());
    }

    @Test
    public void aBlankRequiredFieldOrAnInvalidEmailKeepsTheEditsFromTheServer() throws Exception {
        States.signIn("bob@example.com", "bob123");
        ProfileSettingsViewModel vm = States.viewModel(ProfileSettingsViewModel.class);
        vm.init("net-1");
        // This recorder only serves as a resumed lifecycle owner for the event stream. The lambda
        // returns Unit because EventObserver takes a Kotlin function.
        States<Object> owner = new States<>();
        List<ProfileEvent> events = new ArrayList<>();
        vm.observeEvents(owner, new EventObserver<>(e -> {
            events.add(e);
            return Unit.INSTANCE;
        }));
        vm.setUserJobTitle("Lead developer");

        // A whitespace-only value marks field 1 invalid, and updateUser then emits
        // InvalidFieldsMessage(1) instead of saving.
        vm.onCheckInputHasValidValue(1, " ");
        vm.updateUser();
        assertEquals(new ProfileEvent.InvalidFieldsMessage(1), events.get(events.size() - 1));

        // Field 1 is made valid again, so the next refusal comes from the e-mail check alone.
        vm.onCheckInputHasValidValue(1, "Bob");
        vm.setUserEmails(new ArrayList<>(Arrays.asList(
                new User.EmailAddress(User.ContactLabel.WORK, "bob.work@example.com"),
                new User.EmailAddress(User.ContactLabel.HOME, "not-an-address"))));
        vm.updateUser();
        // The event names the first address that fails the check; the work address passed.
        assertEquals(new ProfileEvent.InvalidEmailMessage("not-an-address"), events.get(events.size() - 1));

        Thread.sleep(300); // a request sent anyway would have been answered by now
        // The job title set earlier is still the old one, so neither refused save sent the edits.
        assertEquals(jobTitleBefore, server.store().users.get("u-bob").jobTitle);
    }

    @Test
    public void anEmptyBirthdayOpensThePickerWithoutADate() throws Exception {
        // The empty birthday is set before sign-in, so the profile the view model loads carries
        // it; restoreBob puts the old value back.
        server.store().users.get("u-bob").birthday = "";
        States.signIn("bob@example.com", "bob123");
        ProfileSettingsViewModel vm = States.viewModel(ProfileSettingsViewModel.class);
        vm.init("net-1");
        List<ProfileEvent> events = new ArrayList<>();
        vm.observeEvents(new States<>(), new EventObserver<>(e -> {
            events.add(e);
            return Unit.INSTANCE;
        }));

        vm.onBirthdayClicked();
        // An empty birthday yields a picker with a null date rather than a parse failure.
        assertEquals(new ProfileEvent.BirthdayPicker(null), events.get(events.size() - 1));
    }
}
