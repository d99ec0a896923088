/*
 * Tests the feature-announcement flow against the stub server. Setup turns the announcements
 * toggle on in the local feature toggles and copies u-bob's read announcements. The first test
 * signs in and waits for the main screen to start FeatureAnnouncementsActivity. It then builds
 * that screen from the started intent and opens a second main screen to check the announcement is
 * not offered again. The second test drives NewFeaturesViewModel directly and checks that a short
 * page ends the paging.
 */
package com.vallelix.ui.activities.featureannouncements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleModel;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesState;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesViewModel;
import com.vallelix.viewmodel.States;

import java.util.HashSet;
import java.util.Set;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Feature announcements (MainActivity's check through CheckIsAnnouncementAvailableUseCase, and
 * FeatureAnnouncementsActivity): an announcement the user has not read is offered when the main
 * screen starts, shown and marked read, and then not offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureAnnouncementsTest extends ServerTest {

    /**
     * The stub server's record of u-bob; the tests read its readAnnouncements set to see what the
     * app marked read.
     */
    private Store.User bob;
    /**
     * A copy taken before each test, so teardown can tell which ids the test added.
     */
    private Set<String> readBefore;

    @Before
    public void turnAnnouncementsOn() {
        bob = server.store().users.get("u-bob");
        // A new set is needed: the live set is changed by the server while the test runs, so
        // keeping a reference would snapshot nothing.
        readBefore = new HashSet<>(bob.readAnnouncements);
        LocalFeatureToggleRepository toggles = AppGraph.get(LocalFeatureToggleRepository.class);
        toggles.get().blockingGet(); // the stored toggles are loaded, so the switch below is not overwritten
        toggles.save(new LocalFeatureToggleModel(true, false, false, true, false)); // as the debug screen's switch
    }

    @After
    public void restoreReadAnnouncements() {
        // Keeps only the ids read before, so an id the test marks read (such as an-reminders) is
        // removed and the next test finds it unread again.
        bob.readAnnouncements.retainAll(readBefore);
    }

    /** The announcements screen the activity started within the time given, or null. */
    private static Intent announcementsStarted(Activity activity, int millis) throws InterruptedException {
        // Polls in rounds of 25 ms, so 10_000 gives 400 rounds and 2_000 gives 80; a time under 25
        // ms gives no round and returns null at once.
        for (int i = 0; i < millis / 25; i++) {
            // Each call takes the next started intent off the queue, so intents for other
            // activities are skipped and not seen again.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && FeatureAnnouncementsActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            // Runs the main-thread work posted so far, so results from background work can reach
            // the activity before the next check.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void anUnreadAnnouncementIsOfferedOnceShownAndMarkedReadAndThenNotOfferedAgain() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        Intent offered = announcementsStarted(main, 10_000);
        assertNotNull("the announcement was not offered", offered);

        // Built from the offered intent, so the screen gets whatever extras the main screen put in
        // it.
        FeatureAnnouncementsActivity shown = Robolectric.buildActivity(FeatureAnnouncementsActivity.class, offered).setup().get();
        ViewPager slides = shown.findViewById(R.id.announcementViewPager);
        // Waits for both the adapter and the read mark, since the slides and the marking arrive
        // separately.
        await(() -> slides.getAdapter() != null && bob.readAnnouncements.contains("an-reminders"));
        assertEquals(1, slides.getAdapter().getCount());
        assertTrue(bob.readAnnouncements.contains("an-reminders"));

        // A second main screen from the same intent, with the session of the first one still
        // signed in.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        // A shorter wait, since a passing run has to sit through the whole span to get its null.
        assertNull("the read announcement was offered again", announcementsStarted(again, 2_000));
    }

    @Test
    public void aNewFeaturesPageShorterThanAFullPageIsTheLastPage() throws Exception {
        States.signIn("bob@example.com", "bob123");
        // As NewFeaturesFragment starts it.
        NewFeaturesViewModel vm = States.viewModel(NewFeaturesViewModel.class);
        // Collects the view model's states so the test can wait for one that matches.
        States<NewFeaturesState> states = new States<>();
        vm.observeUiState(states, states);
        vm.load("net-1");
        vm.subscribe("net-1");
        // Waits past the loading states for the first state that has items.
        NewFeaturesState loaded = states.await(s -> !s.isLoading() && !s.getNewFeatures().isEmpty());
        assertEquals(1, loaded.getNewFeatures().size()); // of a page of 20
        // One item is fewer than a full page, so the model takes the page as the last one.
        assertTrue(loaded.isLastPage());
    }
}
