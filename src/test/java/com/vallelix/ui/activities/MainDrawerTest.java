/*
 * Each test opens the main screen as a seeded user through AppGraph and triggers a drawer entry by
 * its menu id. It then waits for text in the content or follows an intent the activity recorded.
 * Started screens are not launched automatically: started reads the next recorded intent, checks
 * its target class, and the test builds that activity from it. The text search reuses
 * GroupScreenTest.find, so only visible TextViews with exactly the given text match. The @After
 * resets bob's external flag, which one test sets in the server's store before signing him in.
 */
package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.controller.web_app.VallelixAppApiBridge;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity;
import com.vallelix.ui.activities.users.FilesActivity;
import com.vallelix.ui.activities.users.SearchActivity;
import com.vallelix.ui.view.ExpandableFab;
import com.vallelix.ui.view.FabState;

import java.util.HashMap;
import java.util.Map;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The main screen's drawer reaches each of its jobs: people (with the enterprise network's
 * organization tab and their search), the organization (a unit's admin sees all its departments),
 * an external user's groups, events, the network's files (with their search), the network's web
 * apps and the debug settings; the settings' updates list the business units, and the group
 * notification lists search the user's groups.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest extends ServerTest {

    @After
    public void bobIsNotExternal() {
        server.store().users.get("u-bob").external = false;
    }

    /**
     * Runs the item's action through the navigation menu by id, without opening the drawer view.
     */
    private static void open(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** The view showing this text in the screen's content (the main screen's section, not its drawer). */
    private static View awaitShown(Activity screen, String text) throws InterruptedException {
        // Searching inside main_content keeps drawer labels from matching. Screens without that id
        // are searched from their decor view.
        View section = screen.findViewById(R.id.main_content);
        View root = section != null ? section : screen.getWindow().getDecorView();
        await(() -> GroupScreenTest.find(root, text) != null);
        View shown = GroupScreenTest.find(root, text);
        assertNotNull(text + " is not shown", shown);
        return shown;
    }

    /**
     * The matched text view may not handle clicks itself, so the loop climbs to its nearest
     * clickable ancestor.
     */
    private static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Each call consumes the next recorded intent, so consecutive calls see consecutive starts.
     * Comparing class names checks the intent's explicit target.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The drawer entry of the network's web app, once the drawer lists it (null if it never does). */
    private static MenuItem awaitWebAppEntry(MainActivity main) throws InterruptedException {
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        MenuItem[] found = new MenuItem[1];
        // The loop runs inside the wait because the app entries may be added to the menu later. It
        // keeps the last item of the nav_apps group, and the one-element array lets the lambda
        // hand it out.
        await(() -> {
            for (int i = 0; i < navigation.getMenu().size(); i++) {
                if (navigation.getMenu().getItem(i).getGroupId() == R.id.nav_apps) found[0] = navigation.getMenu().getItem(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the aggregate's group types, which the group sections read, are stored. */
    private static void awaitGroupTypes() throws InterruptedException {
        // Called before the people, organization and groups entries are opened.
        await(() -> !VallelixApplication.getAppComponent().dbHandler().getGroupTypes("net-1").isEmpty());
    }

    @Test
    public void peopleListsTheNetworksPeopleAndItsSearchActionSearchesThem() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        awaitGroupTypes();
        open(main, R.id.nav_people);
        awaitShown(main, "Carla Smit");
        awaitShown(main, "Vallelix Netherlands"); // the organization tab: bob's business unit

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("People", toolbar.getTitle().toString());
        // The search action is triggered on the toolbar's own menu. The resulting intent's
        // SEARCH_TYPE says which list the search covers.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(SearchActivity.SearchType.USERS, started(main, SearchActivity.class).getSerializableExtra("SEARCH_TYPE"));
    }

    @Test
    public void organizationListsTheUsersBusinessUnitWithItsDepartmentsAndOpensTheUnit() throws Exception {
        MainActivity main = AppGraph.openMainScreen("anna@example.com", "anna123");
        awaitGroupTypes();

        open(main, R.id.nav_organization);
        awaitShown(main, "Amsterdam office");
        awaitShown(main, "Utrecht office"); // not anna's, but under the unit she administers
        awaitShown(main, "Development"); // the departments tab
        click(awaitShown(main, "Vallelix Netherlands"));
        // Clicking the unit row starts OrganizationActivity. Building it from that intent shows
        // the unit's own offices.
        OrganizationActivity unit = Robolectric.buildActivity(OrganizationActivity.class, started(main, OrganizationActivity.class))
                .setup().get();
        awaitShown(unit, "Amsterdam office");
    }

    @Test
    public void theNotificationSettingsGroupListSearchesTheUsersGroups() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        open(main, R.id.nav_settings);
        // The settings section's notifications row starts a separate activity, which is built from
        // the recorded intent.
        main.findViewById(R.id.settingsNotifications).performClick();
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class,
                started(main, NotificationSettingsActivity.class)).setup().get();
        // The push, updates and groups rows are clicked in this order, each after its label is
        // shown. The business units label only has to appear.
        click(awaitShown(settings, settings.getString(R.string.SETTINGS_NOTIFICATIONS_PUSH)));
        click(awaitShown(settings, settings.getString(R.string.SETTINGS_NOTIFICATIONS_UPDATES)));
        awaitShown(settings, settings.getString(R.string.SETTINGS_NOTIFICATIONS_BUSINESS_UNITS)); // an enterprise network's
        click(awaitShown(settings, settings.getString(R.string.SETTINGS_NOTIFICATIONS_GROUPS)));
        awaitShown(settings, "Project X");

        Shadows.shadowOf(settings).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.SearchType.MY_GROUPS, started(settings, SearchActivity.class).getSerializableExtra("SEARCH_TYPE"));
    }

    @Test
    public void anExternalUsersGroupsAreHisGroupsInOneTab() throws Exception {
        // Bob as an external user, as dirk is in the seed (whose presence EmitterEventsTest follows).
        server.store().users.get("u-bob").external = true;
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        awaitGroupTypes();
        open(main, R.id.nav_groups);
        awaitShown(main, "Project X");
        // With a single tab, the tab layout is hidden entirely.
        assertEquals(View.GONE, main.findViewById(R.id.groups_tab_layout).getVisibility());
    }

    @Test
    public void eventsListsTheUpcomingEvents() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        open(main, R.id.nav_events);
        awaitShown(main, "Summer barbecue");
        ExpandableFab fab = main.findViewById(R.id.expandableFab);
        assertEquals("Events", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(FabState.NONE.INSTANCE, fab.getState());
    }

    @Test
    public void filesOpenTheNetworksFoldersAndSearchThem() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        open(main, R.id.nav_files);
        // Files opens as its own activity, not as a section of the main screen.
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class, started(main, FilesActivity.class)).setup().get();
        assertEquals("Files", ((Toolbar) files.findViewById(R.id.toolbar)).getTitle().toString());

        click(awaitShown(files, "Policies"));
        awaitShown(files, "Leave policy.txt");
        Shadows.shadowOf(files).clickMenuItem(R.id.action_search);
        Intent search = started(files, SearchActivity.class);
        assertEquals(SearchActivity.SearchType.FILES, search.getSerializableExtra("SEARCH_TYPE"));
        // A search started from the top folder passes the network's eid as its parent folder.
        assertEquals("net-1", search.getStringExtra("PARENT_FOLDER_EID"));
    }

    @Test
    public void theNetworksWebAppIsADrawerEntryThatOpensTheApp() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        MenuItem app = awaitWebAppEntry(main);
        assertEquals("Expenses", app.getTitle().toString());
        open(main, app.getItemId());
        Intent web = started(main, WebAppActivity.class);
        assertEquals("app-expenses", web.getStringExtra("APP_ID"));
        // The server signs the request for the app and the page is posted to its URL (a failure closes the screen).
        WebAppActivity screen = Robolectric.buildActivity(WebAppActivity.class, web).setup().get();
        // The wait ends on either outcome: the screen finishing, or its progress bar no longer
        // being visible. The two assertions then tell which one happened.
        await(() -> screen.isFinishing() || screen.findViewById(R.id.web_app_progress).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.web_app_progress).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void debugSettingsOfferedOutsideProductionSwitchAFeatureOn() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        assertTrue(navigation.getMenu().findItem(R.id.nav_debug).isVisible()); // the tests' Environment is DEVELOPMENT
        open(main, R.id.nav_about);
        // newFeaturesLabel exists only once the about section is shown, so the wait checks for the
        // view before its visibility is read.
        await(() -> main.findViewById(R.id.newFeaturesLabel) != null);
        assertEquals(View.GONE, main.findViewById(R.id.newFeaturesLabel).getVisibility());

        open(main, R.id.nav_debug);
        // The feature name's parent is its row. The switch is taken as that row's child at index
        // 1, which relies on the row layout's child order.
        View toggle = (View) awaitShown(main, "featureAnnouncement").getParent();
        ((SwitchCompat) ((ViewGroup) toggle).getChildAt(1)).setChecked(true);
        // The flag is applied locally, and reopening the about section must then show the new
        // features label.
        main.findViewById(R.id.applyButtonLocal).performClick();
        open(main, R.id.nav_about);
        await(() -> main.findViewById(R.id.newFeaturesLabel).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.newFeaturesLabel).getVisibility());
    }

    @Test
    public void aWebAppsPostWithoutBodyIsAnsweredToThePage() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        MenuItem app = awaitWebAppEntry(main);
        assertNotNull(app);
        open(main, app.getItemId());
        WebAppActivity screen = Robolectric.buildActivity(WebAppActivity.class, started(main, WebAppActivity.class)).setup().get();
        await(() -> screen.isFinishing() || screen.findViewById(R.id.web_app_progress).getVisibility() != View.VISIBLE);
        assertFalse(screen.isFinishing());

        WebView page = screen.findViewById(R.id.web_app_webview);
        // The bridge is fetched from the WebView's shadow under the name it was registered with,
        // so request is called directly rather than from page JavaScript.
        VallelixAppApiBridge api = (VallelixAppApiBridge) Shadows.shadowOf(page)
                .getJavascriptInterface(VallelixAppApiBridge.JAVASCRIPT_INTERFACE_NAME);
        // Every alert's read flag is saved before the POST and restored in finally. markread
        // changes the shared server store even when an assertion fails.
        Map<String, Boolean> read = new HashMap<>();
        server.store().alerts.values().forEach(a -> read.put(a.eid, a.read));
        try {
            // The null body takes the post-without-body path. The answer is evaluated on the page
            // as JavaScript containing the callback ID, which the wait looks for.
            api.request("cb-1", "POST", "networks/net-1/alerts/markread", null);
            await(() -> String.valueOf(Shadows.shadowOf(page).getLastEvaluatedJavascript()).contains("\"cb-1\""));
            assertTrue(Shadows.shadowOf(page).getLastEvaluatedJavascript().contains("\"status\":204"));
        } finally {
            read.forEach((eid, wasRead) -> server.store().alerts.get(eid).read = wasRead);
        }
    }
}
