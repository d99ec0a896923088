/*
 * Tests for the notifications section, all run against the one stub server store, so each test's
 * changes are recorded and undone. keepReadFlags snapshots every seed alert's read flag, addAlert
 * records the eids it inserts, and restore writes the flags back, removes those eids and drops
 * bob's role in g-social. Within a test, showAlerts opens the section through the drawer, list
 * waits for the first load, and row lays the list out and returns the view at a position. Tests
 * then drive clicks, refreshes or reloads and wait on the server store, the badge service or the
 * adapter count.
 */
package com.vallelix.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.service.BadgeService;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.WebAppActivity;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The main screen's notifications section (AlertsFragment with its AlertsPresenter): its list
 * loads and marks the alerts read on the server, an opened alert is marked read and opens its
 * message, the unread badge follows the server's count, the next page comes when the rows near the
 * end are bound, a group invitation is accepted or declined from its row, and an app alert opens
 * its app.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsScreenTest extends ServerTest {

    /**
     * Each alert's read flag as it was before the test, keyed by eid, so restore can undo what the
     * app marked read or the test reset.
     */
    private final Map<String, Boolean> read = new HashMap<>();
    /**
     * Eids addAlert inserted; restore removes them so the next test sees only seed alerts and page
     * counts such as 12 and 16 still hold.
     */
    private final List<String> added = new ArrayList<>();

    @Before
    public void keepReadFlags() {
        // Runs before any test body, so only seed alerts are recorded and restore looks each of
        // them up again by eid.
        server.store().alerts.values().forEach(a -> read.put(a.eid, a.read));
    }

    @After
    public void restore() {
        read.forEach((eid, wasRead) -> server.store().alerts.get(eid).read = wasRead);
        // An answered invitation is already gone from the store; removing an absent key from the
        // map does nothing.
        added.forEach(server.store().alerts::remove);
        // Undoes the member or invitee role the invitation tests leave; for other tests the key is
        // absent and nothing changes.
        server.store().groups.get("g-social").roles.remove("u-bob");
    }

    /** A new alert of bob's, read unless it is an invitation. */
    private void addAlert(String eid, String type, Instant created) {
        Store.Alert alert = new Store.Alert();
        alert.eid = eid;
        alert.network = "net-1";
        alert.userEid = "u-bob";
        alert.alertType = type;
        // Every added alert shares these seed references; only eid, type and creation time differ
        // between them.
        alert.messageEid = "m-welcome";
        alert.groupEid = "g-social";
        alert.originators.add("u-anna");
        alert.created = created;
        // Only an invitation starts unread, so filler alerts leave the server's unread count to
        // whatever the test sets on seed alerts.
        alert.read = !"group_invitation".equals(type);
        server.store().alerts.put(eid, alert);
        added.add(eid);
    }

    /**
     * Opens the section through the drawer's notifications item, then returns the AlertsFragment
     * that is visible; if none is, it throws AssertionError and the test fails.
     */
    private static AlertsFragment showAlerts(MainActivity main) {
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertsFragment && f.isVisible()) return (AlertsFragment) f;
        }
        throw new AssertionError("the alerts section is not shown");
    }

    private static RecyclerView list(AlertsFragment alerts) throws InterruptedException {
        RecyclerView list = alerts.requireView().findViewById(R.id.alerts_list_recycler_view);
        // The returned list has finished its first load, so callers can compare counts right away;
        // a list that stays empty would never get past this wait.
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Measures and lays out the list at 1080x1920 so view holders exist, then returns the row view
     * at the adapter position. findViewHolderForAdapterPosition returns null for a row that is not
     * laid out, so asking for a position beyond the laid-out area throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listLoadsMarksReadAndTheBadgeFollowsTheServersUnreadCount() throws Exception {
        // Both of bob's seed alerts are made unread so the load has something to mark read and the
        // badge a count to follow.
        Store.Alert comment = server.store().alerts.get("al-2");
        Store.Alert like = server.store().alerts.get("al-1");
        comment.read = false;
        like.read = false;
        Set<UUID> earlier = server.subscribers("my_alerts:u-bob:net-1"); // earlier tests' sockets may stay subscribed or drop
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        // Waits until a socket outside the earlier set subscribes to bob's alert channel, so the
        // count updates below reach this screen's subscription.
        await(() -> !earlier.containsAll(server.subscribers("my_alerts:u-bob:net-1")));
        BadgeService badges = AppGraph.get(BadgeService.class);
        MenuItem menuItem = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .findItem(R.id.nav_notifications);
        String title = main.getString(R.string.MENU_ITEM_NOTIFICATIONS);

        AlertsFragment alerts = showAlerts(main);
        RecyclerView list = list(alerts);
        assertEquals(2, list.getAdapter().getItemCount()); // newest first: al-2, al-1
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.alertUnreadIndicatorView).getVisibility());
        await(() -> comment.read && like.read); // a loaded list is marked read on the server
        assertTrue(comment.read && like.read);

        // Two alerts unread again on the server; opening one marks it read there and the badge shows the one left.
        comment.read = false;
        like.read = false;
        // Row 0 is al-2: the click marks it read on the server, leaving al-1 as the single unread
        // alert, and starts the message's detail screen.
        row(list, 0).performClick();
        await(() -> badges.getCount(BadgeService.ALERTS) == 1);
        assertTrue(comment.read);
        assertEquals(1, badges.getCount(BadgeService.ALERTS));
        // While the count is non-zero the drawer title carries it in parentheses, as in "title
        // (1)"; at zero it is the bare title, as checked after the refresh.
        assertEquals(title + " (1)", menuItem.getTitle().toString());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.alertUnreadIndicatorView).getVisibility());
        // The click's startActivity is recorded by Robolectric rather than launched; only the
        // target class is checked.
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Pulling to refresh loads the list again, which marks the rest read: the badge goes.
        alerts.onRefresh();
        await(() -> badges.getCount(BadgeService.ALERTS) == 0);
        assertTrue(like.read);
        assertEquals(title, menuItem.getTitle().toString());
    }

    @Test
    public void aGroupInvitationIsAcceptedFromItsRow() throws Exception {
        // Created now, it is newer than every other alert of bob's and shows as row 0, unread.
        addAlert("al-invite-bob", "group_invitation", Instant.now());
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");

        RecyclerView list = list(showAlerts(main));
        // Counted after the load, so the test holds however many alerts bob has besides the
        // invitation.
        int count = list.getAdapter().getItemCount();
        View row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.alertGroupInvitationLayout).getVisibility());
        row.findViewById(R.id.alertJoinButton).performClick();
        await(() -> list.getAdapter().getItemCount() == count - 1);
        // Accepting gives bob the member role in the invitation's group on the server.
        assertEquals("member", server.store().groups.get("g-social").roles.get("u-bob"));
        assertFalse(server.store().alerts.containsKey("al-invite-bob")); // so a refresh does not bring it back
        assertEquals(count - 1, list.getAdapter().getItemCount()); // the answered invitation leaves the list
    }

    @Test
    public void aDeclinedInvitationLeavesTheListAndTheServerDropsItWithItsAlert() throws Exception {
        addAlert("al-invite-bob", "group_invitation", Instant.now());
        // Bob is made an invitee first, so the decline is seen to remove the role: the assertion
        // below expects no role at all.
        server.store().groups.get("g-social").roles.put("u-bob", "invitee");
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");

        RecyclerView list = list(showAlerts(main));
        int count = list.getAdapter().getItemCount();
        row(list, 0).findViewById(R.id.alertDeclineButton).performClick();
        await(() -> list.getAdapter().getItemCount() == count - 1);
        assertNull(server.store().groups.get("g-social").roles.get("u-bob"));
        assertFalse(server.store().alerts.containsKey("al-invite-bob")); // so a refresh does not bring it back
        assertEquals(count - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void anAppAlertShowsItsTextAndOpensItsApp() throws Exception {
        MainActivity main = AppGraph.openMainScreen("anna@example.com", "anna123");

        RecyclerView list = list(showAlerts(main));
        View row = row(list, 1); // anna's alerts, newest first: al-3, al-4
        assertEquals("Your expense report was approved.",
                ((TextView) row.findViewById(R.id.alertBodyTextView)).getText().toString());
        row.performClick();
        // The app alert's click starts WebAppActivity with the app's id in the APP_ID extra.
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebAppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("app-expenses", opened.getStringExtra("APP_ID"));
    }

    @Test
    public void rowsBoundNearTheEndBringTheNextPage() throws Exception {
        // Fourteen alerts spaced 60 seconds apart; with bob's 2 seed alerts that makes 16, more
        // than the first page of 12.
        for (int i = 1; i <= 14; i++) {
            addAlert("al-page-" + i, "like", Instant.now().minusSeconds(60L * i));
        }
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");

        RecyclerView list = list(showAlerts(main));
        assertEquals(12, list.getAdapter().getItemCount()); // the first page
        // Laying out row 11 binds the last rows of the page, which requests the next one; the
        // returned view is not needed.
        row(list, 11); // the whole page is laid out: its last rows are bound
        await(() -> list.getAdapter().getItemCount() == 16);
        assertEquals(16, list.getAdapter().getItemCount()); // the rest: 2 more of these and bob's 2 seed alerts
        // Position 15 only exists once the second page has been appended to the first.
        assertEquals(View.VISIBLE, row(list, 15).getVisibility());
    }

    @Test
    public void aReloadAfterTheFirstPageStartsAgainFromTheNewest() throws Exception {
        for (int i = 1; i <= 14; i++) {
            addAlert("al-page-" + i, "like", Instant.now().minusSeconds(60L * i));
        }
        // al-page-1 is the newest added alert, created 60 seconds back, so it heads the first
        // page; making it unread lets each load's mark-read be observed.
        Store.Alert newest = server.store().alerts.get("al-page-1");
        newest.read = false;
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");

        AlertsFragment alerts = showAlerts(main);
        RecyclerView list = list(alerts);
        assertEquals(12, list.getAdapter().getItemCount());
        await(() -> newest.read); // a loaded list is marked read on the server
        // Reset, so the next wait only passes once the reload marks it read again.
        newest.read = false;
        alerts.presenter.load(true); // as the maintenance Snackbar's Retry does
        await(() -> newest.read);
        assertTrue(newest.read);
        assertEquals(12, list.getAdapter().getItemCount()); // al-page-1 to al-page-12 again
    }
}
