/*
 * Tests the notification settings screens and their view models against the stub server. Setup
 * copies u-bob's settings and devices and the groups where u-bob has notifications off; teardown
 * puts them all back. The e-mail test and the group tests drive the view models, collect their
 * states and wait for a state that matches. The push test works through
 * NotificationSettingsActivity by row titles. It then checks the device record on the server and
 * the switch on a new screen.
 */
package com.vallelix.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.vallelix.ServerTest;
import com.vallelix.model.domain.GroupsCollectionType;
import com.urbanairship.UAirship;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.settings.notification.NotificationItem;
import com.vallelix.ui.activities.settings.notification.NotificationSettingUiModel;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsState;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsViewModel;
import com.vallelix.ui.activities.settings.notification.SettingsScreen;
import com.vallelix.ui.activities.settings.notification.SettingsType;
import com.vallelix.ui.fragments.settings.notification.group.AllSelectedResult;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsState;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsViewModel;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationUiModel;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationUiModel.GroupNotificationItemUiModel;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationUiModel.NotificationStatus;
import com.vallelix.viewmodel.States;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification settings screens' view models: a switch of the e-mail updates screen saved in
 * the user's settings on the server, and group notifications switched off on the server, for one
 * group and for all basic groups at once by the "all groups" toggle; a push switch of the
 * Conversations screen saved on the device and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest extends ServerTest {

    /**
     * A deep copy, so changes to the live settings do not reach it.
     */
    private JsonObject settingsBefore;
    /**
     * A new map holding the same device objects, so devices added or replaced during the test are
     * dropped on restore.
     */
    private Map<String, JsonObject> devicesBefore;
    /**
     * Eids of the groups where u-bob had notifications off before the test.
     */
    private final List<String> offBefore = new ArrayList<>();

    @Before
    public void keepBobsSettings() {
        settingsBefore = server.store().users.get("u-bob").settings.deepCopy();
        devicesBefore = new LinkedHashMap<>(server.store().users.get("u-bob").devices);
        for (Store.Group g : server.store().groups.values()) {
            if (g.notificationsOff.contains("u-bob")) offBefore.add(g.eid);
        }
    }

    @After
    public void restoreBob() {
        server.store().users.get("u-bob").settings = settingsBefore;
        server.store().users.get("u-bob").devices = devicesBefore;
        for (Store.Group g : server.store().groups.values()) {
            // Makes each group's off list match the snapshot again, adding or removing u-bob as
            // needed.
            if (offBefore.contains(g.eid)) g.notificationsOff.add("u-bob"); else g.notificationsOff.remove("u-bob");
        }
    }

    /**
     * The switch for timeline updates, or null when the state does not hold it yet.
     */
    private static NotificationSettingUiModel.Switch timelineSwitch(NotificationSettingsState state) {
        for (NotificationSettingUiModel item : state.getItems()) {
            if (item instanceof NotificationSettingUiModel.Switch
                    && ((NotificationSettingUiModel.Switch) item).getItem() == NotificationItem.NEW_UPDATE_ON_TIMELINE) {
                return (NotificationSettingUiModel.Switch) item;
            }
        }
        return null;
    }

    /** The targets the server holds for the timeline updates, whatever the case of the type's key. */
    private static JsonArray serverTimelineTargets() {
        JsonObject settings = server.store().users.get("u-bob").settings;
        // Null when the settings have no notifications object, just as when the key is missing.
        if (!settings.has("notifications")) return null;
        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject("notifications").entrySet()) {
            if (e.getKey().equalsIgnoreCase("new_timeline_update")) return e.getValue().getAsJsonArray();
        }
        return null;
    }

    @Test
    public void theTimelineEmailSwitchTurnedOnIsSavedBesideTheMobileTarget() throws Exception {
        // Starts with "mobile" as the only target, so turning e-mail on must keep it.
        server.store().users.get("u-bob").settings =
                JsonParser.parseString("{\"notifications\":{\"new_timeline_update\":[\"mobile\"]}}").getAsJsonObject();
        States.signIn("bob@example.com", "bob123");
        NotificationSettingsViewModel vm = States.viewModel(NotificationSettingsViewModel.class);
        States<NotificationSettingsState> states = new States<>();
        vm.observeUiState(states, states);
        // The updates screen with its e-mail switches.
        vm.init(SettingsScreen.UPDATES, "net-1", SettingsType.EMAIL);
        // Waits for a loaded state that holds the switch; it is off because "email" is not among
        // the targets.
        NotificationSettingsState loaded = states.await(s -> s.isLoaded() && timelineSwitch(s) != null);
        assertFalse(timelineSwitch(loaded).getChecked());

        vm.onSettingChanged(NotificationItem.NEW_UPDATE_ON_TIMELINE, true);
        // Waits until the change is done and the switch shows on.
        NotificationSettingsState changed = states.await(s -> !s.isChanging() && timelineSwitch(s).getChecked());
        assertTrue(timelineSwitch(changed).getEnabled());
        JsonArray targets = serverTimelineTargets();
        assertNotNull(server.store().users.get("u-bob").settings.toString(), targets);
        assertTrue(targets.toString(), targets.contains(new JsonPrimitive("email")));
        // Both targets: e-mail is added beside mobile, not put in its place.
        assertTrue(targets.toString(), targets.contains(new JsonPrimitive("mobile")));
    }

    /** The row of the shown settings screen with this title, or null. */
    private static View row(NotificationSettingsActivity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.notificationSettingsRecyclerView);
        // Only the rows laid out so far are searched; a screen without the list gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.notificationSettingTitle)).getText().toString())) return row;
        }
        return null;
    }

    private static View open(NotificationSettingsActivity screen, String title) throws InterruptedException {
        // Waits for the row, then looks it up again, since the wait keeps no result.
        await(() -> row(screen, title) != null);
        return row(screen, title);
    }

    /** The value the server keeps on this device for the private message pushes. */
    private static Boolean serverPrivateMessages(String deviceId) {
        // Devices are keyed by the push channel id; a missing device or key gives null.
        JsonObject device = server.store().users.get("u-bob").devices.get(deviceId);
        if (device == null || !device.has("notificationTypes")) return null;
        for (Map.Entry<String, JsonElement> e : device.getAsJsonObject("notificationTypes").entrySet()) {
            if (e.getKey().equalsIgnoreCase("new_private_message")) return e.getValue().getAsBoolean();
        }
        return null;
    }

    @Test
    public void aConversationPushSwitchTurnedOffIsSavedOnTheDeviceAndShownAgain() throws Exception {
        States.signIn("bob@example.com", "bob123");
        // The push channel id under which the app's device is looked up on the server.
        String deviceId = UAirship.shared().getPushManager().getChannelId();
        // Waits until sign-in has registered the device with private message pushes on, so turning
        // them off can be seen.
        await(() -> Boolean.TRUE.equals(serverPrivateMessages(deviceId)));
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.getStartIntent(RuntimeEnvironment.getApplication(), "net-1")).setup().get();
        open(screen, "Push notifications").performClick();
        open(screen, "Conversations").performClick();
        // Waits for the row and for its switch to show on, as loaded from the device.
        await(() -> row(screen, "New private message") != null
                && ((SwitchCompat) row(screen, "New private message").findViewById(R.id.notificationSettingSwitch)).isChecked());

        // Tapping the row toggles its switch.
        row(screen, "New private message").performClick();
        await(() -> Boolean.FALSE.equals(serverPrivateMessages(deviceId)));
        assertEquals(Boolean.FALSE, serverPrivateMessages(deviceId));

        // A new screen, which reads the value saved for the device again.
        NotificationSettingsActivity again = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.getStartIntent(RuntimeEnvironment.getApplication(), "net-1")).setup().get();
        open(again, "Push notifications").performClick();
        open(again, "Conversations").performClick();
        open(again, "New private message");
        // Waits until the new screen shows the switch off.
        await(() -> !((SwitchCompat) row(again, "New private message").findViewById(R.id.notificationSettingSwitch)).isChecked());
        assertFalse(((SwitchCompat) row(again, "New private message").findViewById(R.id.notificationSettingSwitch)).isChecked());
    }

    /**
     * The row of the group with this eid, or null when the state does not hold it yet.
     */
    private static GroupNotificationItemUiModel groupRow(GroupNotificationSettingsState state, String eid) {
        for (GroupNotificationUiModel row : state.getItems()) {
            if (row instanceof GroupNotificationItemUiModel && eid.equals(((GroupNotificationItemUiModel) row).getEid())) {
                return (GroupNotificationItemUiModel) row;
            }
        }
        return null;
    }

    @Test
    public void aGroupsNotificationsSwitchedOffReachTheServer() throws Exception {
        States.signIn("bob@example.com", "bob123");
        GroupNotificationSettingsViewModel vm = States.viewModel(GroupNotificationSettingsViewModel.class);
        States<GroupNotificationSettingsState> states = new States<>();
        vm.observeUiState(states, states);
        // Loads the user's basic groups for net-1.
        vm.init("net-1", GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED, false);
        GroupNotificationSettingsState loaded = states.await(s -> s.isLoaded() && groupRow(s, "g-general") != null);
        GroupNotificationItemUiModel general = groupRow(loaded, "g-general");
        // Starts enabled, so one tap switches it off.
        assertEquals(NotificationStatus.ENABLED, general.getNotificationStatus());

        vm.onItemActionClicked(general);
        // Waits for the row to show disabled and for the server to list u-bob as off for the
        // group.
        states.await(s -> groupRow(s, "g-general").getNotificationStatus() == NotificationStatus.DISABLED
                && server.store().groups.get("g-general").notificationsOff.contains("u-bob"));
        assertTrue(server.store().groups.get("g-general").notificationsOff.contains("u-bob"));
        // The other group is left as it was.
        assertFalse(server.store().groups.get("g-project").notificationsOff.contains("u-bob"));
    }

    private static GroupNotificationUiModel.GroupNotificationHeaderUiModel header(GroupNotificationSettingsState state) {
        // The first item when it is the header, otherwise null; an empty list also gives null.
        GroupNotificationUiModel first = state.getItems().isEmpty() ? null : state.getItems().get(0);
        return first instanceof GroupNotificationUiModel.GroupNotificationHeaderUiModel
                ? (GroupNotificationUiModel.GroupNotificationHeaderUiModel) first : null;
    }

    @Test
    public void theAllGroupsToggleOnWhenAllAreOnSwitchesEveryBasicGroupOffOnTheServer() throws Exception {
        States.signIn("bob@example.com", "bob123");
        GroupNotificationSettingsViewModel vm = States.viewModel(GroupNotificationSettingsViewModel.class);
        States<GroupNotificationSettingsState> states = new States<>();
        vm.observeUiState(states, states);
        vm.init("net-1", GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED, false);
        // Waits for the header to report all groups on and for g-project to be loaded.
        GroupNotificationSettingsState loaded = states.await(s -> s.isLoaded() && header(s) != null
                && header(s).getAllSelectedResult() == AllSelectedResult.ENABLED && groupRow(s, "g-project") != null);

        // With all groups on, the header switches them all off.
        vm.onHeaderClicked(header(loaded));
        // Waits for the header and g-general to show disabled.
        GroupNotificationSettingsState off = states.await(s -> header(s).getAllSelectedResult() == AllSelectedResult.DISABLED
                && groupRow(s, "g-general").getNotificationStatus() == NotificationStatus.DISABLED);
        assertEquals(NotificationStatus.DISABLED, groupRow(off, "g-project").getNotificationStatus());
        assertTrue(server.store().groups.get("g-general").notificationsOff.contains("u-bob"));
        // Each basic group is listed off on the server.
        assertTrue(server.store().groups.get("g-project").notificationsOff.contains("u-bob"));
        // Departments are not basic groups: the toggle leaves them alone.
        assertFalse(server.store().groups.get("g-dev").notificationsOff.contains("u-bob"));
    }
}
