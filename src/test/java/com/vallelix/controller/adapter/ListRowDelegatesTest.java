/*
 * Drives list row delegates through DelegatableAdapter using data from the test server and the
 * app's own use cases. The rows covered are an alert row with its unread marker and group
 * invitation buttons, user rows with their presence, do-not-disturb, external and selection
 * badges, a chip for a selected user, the group membership tile produced by
 * TimelineUiMessageMappers, and a poll answer input row. Each test binds through bind, which keeps
 * one holder, so every later bind also checks that a recycled row resets what the previous item
 * set. Taps are recorded as strings in taps and compared in order at the end.
 */
package com.vallelix.controller.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gojuno.koptional.Optional;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.api.VallelixService;
import com.vallelix.controller.adapter.delegates.AlertAdapterDelegate;
import com.vallelix.controller.adapter.delegates.GroupMembershipDelegate;
import com.vallelix.controller.adapter.delegates.InputAnswerAction;
import com.vallelix.controller.adapter.delegates.InputAnswerDelegate;
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.model.Alert;
import com.vallelix.model.Group;
import com.vallelix.model.domain.GroupModel;
import com.vallelix.model.domain.GroupsCollectionType;
import com.vallelix.service.Status;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel;
import com.vallelix.ui.fragments.alerts.AlertFormatter;
import com.vallelix.ui.models.InputAnswerUiModel;
import com.vallelix.ui.models.Message;
import com.vallelix.ui.models.UserUiModel;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.GetAlertsUseCase;
import com.vallelix.usecase.SearchGroupsUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SpannableStringFormatter;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * List rows with a rule: the alert row's unread marker and invitation, the user row's badges, the
 * group membership tile on top of a group timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRowDelegatesTest extends ServerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new list for each test, since JUnit creates a fresh instance for every test method. The
     * tap helper and the alert listener both append to it.
     */
    private final List<String> taps = new ArrayList<>();

    /**
     * Sets a copy of items as the adapter's list and binds position into holder[0]. The one-slot
     * array lets the caller keep the holder between calls.
     */
    private static View bind(RecyclerView.ViewHolder[] holder, DelegatableAdapter adapter, List<?> items, int position) {
        adapter.setItems(new ArrayList<>(items));
        // The holder is created only on the first call, using that position's view type. Later
        // calls reuse it whatever type their item has, so each caller passes items of one kind per
        // holder.
        if (holder[0] == null) {
            holder[0] = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                    adapter.getItemViewType(position));
        }
        // The returned itemView stays the same object across calls with one holder, so callers can
        // keep using an earlier row reference.
        adapter.onBindViewHolder(holder[0], position);
        return holder[0].itemView;
    }

    @Test
    public void alertRowMarksUnreadUntilReadAndOffersToAnswerAGroupInvitation() throws Exception {
        // Signs in the account whose alert page contains the invitation al-3.
        AppGraph.signIn("anna@example.com", "anna123");
        com.vallelix.stubserver.Store.Alert invite = server.store().alerts.get("al-3");
        List<Alert> alerts = new ArrayList<>();
        // The invitation is unread on the server only while it is fetched. The finally block
        // restores read = true so other tests see the fixture unchanged.
        invite.read = false;
        try {
            // Built as the alerts screen's subcomponent builds it, from the RepositoryModule.
            GetAlertsUseCase getAlerts = new GetAlertsUseCase(new RepositoryModule().provideAlertRepository(
                    AppGraph.get(VallelixService.class), new AlertListEmbedProvider()));
            // Asks for a page of up to 20 alerts of net-1. The listener may run later, so the list
            // is filled asynchronously and awaited below.
            getAlerts.getAlerts("net-1", null, 20, new GetAlertsUseCase.Listener() {
                @Override
                public void onSuccess(List<Alert> page, boolean endReached) {
                    alerts.addAll(page);
                }

                @Override
                public void onFailure(Throwable e) {
                    throw new AssertionError(e);
                }
            });
            // Polls until the page has arrived.
            await(() -> !alerts.isEmpty());
        } finally {
            invite.read = true;
        }
        // Each callback records its kind with the group and alert eids, so the final list shows
        // which button fired which callback and in what order.
        AlertAdapterDelegate.AlertClickListener listener = new AlertAdapterDelegate.AlertClickListener() {
            @Override
            public void onAlertClicked(Alert alert, int position) {
                taps.add("open:" + alert.getEid());
            }

            @Override
            public void onGroupJoinClicked(Group group, String alertEid) {
                taps.add("join:" + group.getEid() + "/" + alertEid);
            }

            @Override
            public void onGroupLeaveClicked(Group group, String alertEid) {
                taps.add("decline:" + group.getEid() + "/" + alertEid);
            }
        };
        // As AlertsFragment joins them.
        DelegatableAdapter adapter = new DelegatableAdapter().addDelegate(new AlertAdapterDelegate(listener, Color.RED,
                new AlertFormatter(new SpannableStringFormatter(), context)));
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];

        // The first alert of the page must be al-3, as asserted right after binding.
        Alert alert = alerts.get(0);
        View row = bind(holder, adapter, Arrays.asList(alert), 0);
        assertEquals("al-3", alert.getEid());
        String body = ((TextView) row.findViewById(R.id.alertBodyTextView)).getText().toString();
        // The body comes from AlertFormatter and must name both the inviting user and the group.
        // Passing body as the message prints the actual text if the check fails.
        assertTrue(body, body.contains("Bob Jansen") && body.contains("Social club"));
        // Visible because the alert was fetched while unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.alertUnreadIndicatorView).getVisibility());
        // The invitation layout holding the join and decline buttons is shown for this group
        // invitation alert.
        assertEquals(View.VISIBLE, row.findViewById(R.id.alertGroupInvitationLayout).getVisibility());
        // Join, decline and the row each fire their own callback. The expected list matches the
        // click order one to one, so no click fires two callbacks.
        row.findViewById(R.id.alertJoinButton).performClick();
        row.findViewById(R.id.alertDeclineButton).performClick();
        row.performClick();
        assertEquals(Arrays.asList("join:g-social/al-3", "decline:g-social/al-3", "open:al-3"), taps);

        // AlertsPresenter replaces a tapped alert by its read copy: the marker goes, keeping its space.
        bind(holder, adapter, Arrays.asList(alert.withIsRead(true)), 0);
        // row still refers to the reused holder's view. INVISIBLE rather than GONE is what the
        // assert demands.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.alertUnreadIndicatorView).getVisibility());
    }

    @Test
    public void userRowsShowPresenceDndExternalJobTitleAndSelection() {
        // Two adapters use the same delegate class and differ only in ItemType. USERS rows report
        // opening and SELECTED chips report removal, while the unused callback of each returns
        // Unit without recording.
        DelegatableAdapter users = new DelegatableAdapter().addDelegate(new UserAdapterDelegate(
                UserListAdapter.ItemType.USERS, u -> tap("open:" + u.getEid()), u -> Unit.INSTANCE));
        DelegatableAdapter chips = new DelegatableAdapter().addDelegate(new UserAdapterDelegate(
                UserListAdapter.ItemType.SELECTED, u -> Unit.INSTANCE, u -> tap("remove:" + u.getEid())));
        // Online, with the job title "Developer" and a true last argument. The asserts below find
        // the badge, the job title and the selected image shown, and the external icon hidden.
        UserUiModel online = new UserUiModel("u-bob", "Bob Jansen", null, "Developer", Status.Online.INSTANCE,
                false, false, null, true);
        // Offline, with an empty job title and two flags set to true. The asserts show an empty
        // title hidden as GONE, a badge despite being offline, the selected image hidden and the
        // external icon shown.
        UserUiModel dndOffline = new UserUiModel("u-dirk", "Dirk Bakker", null, "", new Status.Offline(null),
                true, true, null, false);
        // Null status and null job title.
        UserUiModel unknown = new UserUiModel("u-eva", "Eva Visser", null, null, null, false, false, null, false);
        List<UserUiModel> list = Arrays.asList(online, dndOffline, unknown);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];

        // The first call creates the holder with the USERS row type.
        View row = bind(holder, users, list, 0);
        assertEquals("Bob Jansen", ((TextView) row.findViewById(R.id.userNameTextView)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.statusTintedImageView).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.userJobTitleTextView).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.userSelectedImageView).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.external_user_icon).getVisibility());

        // The same holder is rebound, so every view shown for the first user has to be reset here.
        bind(holder, users, list, 1); // do-not-disturb shows a badge even while offline
        assertEquals(View.VISIBLE, row.findViewById(R.id.statusTintedImageView).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.userJobTitleTextView).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.userSelectedImageView).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.external_user_icon).getVisibility());

        bind(holder, users, list, 2); // presence not known, no do-not-disturb: no badge
        assertEquals(View.GONE, row.findViewById(R.id.statusTintedImageView).getVisibility());
        // Only this last bound user is reported, which gives "open:u-eva" in the final list.
        row.performClick();

        // A chip of the selected users has its own view type and reports its remove button.
        RecyclerView.ViewHolder[] chip = new RecyclerView.ViewHolder[1];
        // A separate holder, because the chip's view type differs from the user row's. Binding
        // position 1 ties the remove button to u-dirk.
        bind(chip, chips, list, 1).findViewById(R.id.removeUserImageButton).performClick();
        assertNotEquals(users.getItemViewType(0), chips.getItemViewType(0));
        assertEquals(Arrays.asList("open:u-eva", "remove:u-dirk"), taps);
    }

    /** A group as the group search stores it, with bob's role and permissions. */
    private static GroupModel group(String eid, String name) throws Exception {
        // Runs a group search by name for net-1. This stores the group in the repository together
        // with the signed-in user's role.
        TestObserver<?> search = AppGraph.get(SearchGroupsUseCase.class)
                .execute("net-1", name, 0, 20, GroupsCollectionType.SEARCH).test();
        // Waits until the search completes or fails; assertComplete then rejects a failure.
        await(search::isTerminated);
        search.assertComplete();
        // Reads the stored group back and waits for its first emission. An empty Optional becomes
        // null through toNullable.
        TestObserver<Optional<GroupModel>> group = AppGraph.get(GroupRepository.class).observeGroup(eid).test();
        await(() -> group.valueCount() > 0);
        return group.values().get(0).toNullable();
    }

    private static List<Message> membershipTiles(GroupModel group) {
        // Maps an empty message list with only the group, for viewer u-bob and default toggles.
        // The result holds a membership tile only for a group the viewer does not belong to, as
        // the member case shows.
        return AppGraph.get(TimelineUiMessageMappers.class)
                .map(Collections.emptyList(), "u-bob", group, new FeatureToggleModel());
    }

    @Test
    public void groupMembershipTileOffersARequestAndIgnoresTapsWhilePending() throws Exception {
        // Signs in as the account with eid u-bob, whose membership the tiles describe.
        AppGraph.signIn("bob@example.com", "bob123");
        // Fetched before the role change, so guest holds the model for a non-member.
        GroupModel guest = group("g-social", "Social");
        Map<String, String> roles = server.store().groups.get("g-social").roles;
        GroupModel pending;
        // Giving u-bob the role "wannabee" and searching again stores a model in the pending
        // state. The role is removed in finally so the fixture stays unchanged.
        roles.put("u-bob", "wannabee");
        try {
            pending = group("g-social", "Social");
        } finally {
            roles.remove("u-bob");
        }
        // A group the viewer already belongs to yields no tile at all.
        assertEquals(Collections.emptyList(), membershipTiles(group("g-general", "General"))); // bob is a member

        DelegatableAdapter adapter = new DelegatableAdapter().addDelegate(
                new GroupMembershipDelegate(context, tile -> tap("request:" + tile.getEid())));
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Position 0 of the guest mapping is the membership tile.
        View row = bind(holder, adapter, membershipTiles(guest), 0);
        // text stays the same TextView across the rebind below, since the holder is reused.
        TextView text = row.findViewById(R.id.groupMembershipTextView);
        assertEquals(context.getString(R.string.REQUEST_MEMBERSHIP), text.getText().toString());
        // This tap on the request tile is reported as "request:g-social".
        row.performClick();

        bind(holder, adapter, membershipTiles(pending), 0);
        assertEquals(context.getString(R.string.PENDING_MEMBERSHIP), text.getText().toString());
        // The pending tile disables the row. The tap below must add nothing, so taps ends with the
        // single request.
        assertFalse(row.isEnabled());
        row.performClick();
        assertEquals(Arrays.asList("request:g-social"), taps);
    }

    @Test
    public void aRecycledAnswerRowReportsATypedChangeOnceAndItsRebindsNotAtAll() {
        List<InputAnswerAction> edits = new ArrayList<>();
        // As ComposePollActivity joins it; its setItems binds the shown rows again.
        DelegatableAdapter adapter = new DelegatableAdapter().addDelegate(new InputAnswerDelegate(context,
                AppGraph.get(StringProvider.class), action -> { edits.add(action); return Unit.INSTANCE; }));
        // The first answer has the text "Beach". The second has its first flag set and empty text,
        // and only position 0 is bound.
        List<InputAnswerUiModel> answers = Arrays.asList(new InputAnswerUiModel(false, false, false, "Beach"),
                new InputAnswerUiModel(true, false, false, ""));
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Three binds of one holder, as repeated setItems calls cause. None of them may report an
        // edit.
        bind(holder, adapter, answers, 0);
        bind(holder, adapter, answers, 0);
        View row = bind(holder, adapter, answers, 0);
        // Binding alone must not count as typing.
        assertEquals(Collections.emptyList(), edits);

        ((EditText) row.findViewById(R.id.textInputEditText)).setText("Forest");
        // One typed change gives exactly one action, so repeated binds did not stack up extra
        // listeners on the field.
        assertEquals(1, edits.size());
        // The action carries the new text, cast to the AnswerTextChanged kind.
        assertEquals("Forest", ((InputAnswerAction.AnswerTextChanged) edits.get(0)).getText());
    }

    /**
     * Returns Unit so it can serve as the body of a Kotlin function-typed callback.
     */
    private Unit tap(String what) {
        taps.add(what);
        return Unit.INSTANCE;
    }
}
