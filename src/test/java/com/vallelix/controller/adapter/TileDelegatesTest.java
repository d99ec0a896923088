/*
 * Loads messages from the test server through the app's use cases into the message repository,
 * maps the cached domain models with TimelineUiMessageMappers into tile models, and binds them
 * through the event, news, update and poll tile delegates joined in one DelegatableAdapter. A test
 * that needs a changed message edits the server store only around the load and restores it in
 * finally. This way the cached model keeps the changed state while the fixture returns to its
 * usual form for other tests. Rows are bound into one reused holder, so each later item must reset
 * what an earlier one showed. Like and vote taps are recorded as strings in taps, and every other
 * callback returns Unit without recording.
 */
package com.vallelix.controller.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gojuno.koptional.Optional;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.controller.adapter.delegates.EventTileDelegate;
import com.vallelix.controller.adapter.delegates.NewsTileDelegate;
import com.vallelix.controller.adapter.delegates.PollTileDelegate;
import com.vallelix.controller.adapter.delegates.UpdateTileDelegate;
import com.vallelix.model.domain.MessageModel;
import com.vallelix.model.domain.PollModel;
import com.vallelix.model.domain.TranslationModel;
import com.vallelix.model.domain.UpdateModel;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel;
import com.vallelix.ui.models.Message;
import com.vallelix.ui.models.PollTileUiModel;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.UnVotePollUseCaseRx;
import com.vallelix.usecase.VotePollUseCaseRx;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The timeline tiles bound from messages the stand-in server sends, mapped by the app's
 * TimelineUiMessageMappers: header, counts, liked state, and the pin, restriction, translation,
 * poll-answer and event-status rules of the tile delegates and their renderers.
 */
@RunWith(RobolectricTestRunner.class)
public class TileDelegatesTest extends ServerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /** What the tiles report: "like:eid", "vote:eid/answer". */
    private final List<String> taps = new ArrayList<>();

    // ---- the app's path: server message, cache, domain model, UI model, adapter ---------------

    private static MessageModel load(String eid, MessageModel.Type type) throws InterruptedException {
        // The load completes without a value and only fills the repository.
        TestObserver<Void> done = AppGraph.get(LoadMessageUseCase.class).execute("net-1", eid, type).test();
        await(done::isTerminated);
        done.assertComplete();
        // The model is read back from the repository, so tests see what the app caches rather than
        // the raw server reply.
        TestObserver<Optional<MessageModel>> model = AppGraph.get(MessageRepository.class).observeByEid(eid).test();
        // Waits for the first emission; an empty Optional would give null.
        await(() -> model.valueCount() > 0);
        return model.values().get(0).toNullable();
    }

    /** Maps as TimelineViewModel does, the viewer's eid as the relevant pin. */
    private static List<Message> tiles(String viewerEid, FeatureToggleModel toggles, MessageModel... models) {
        // The group argument is null here, where the membership test passes a group.
        return AppGraph.get(TimelineUiMessageMappers.class).map(Arrays.asList(models), viewerEid, null, toggles);
    }

    /** The delegates TimelineFragment joins, each reporting its taps to {@link #taps}. */
    private DelegatableAdapter adapter() {
        // One StringProvider is shared by the news, update and poll delegates.
        StringProvider strings = AppGraph.get(StringProvider.class);
        // Each delegate's like callback records "like:eid", and the poll delegate's first callback
        // records "vote:eid/answer". Callbacks are matched by position, so every other slot gets
        // the no-op none.
        return new DelegatableAdapter()
                .addDelegate(new EventTileDelegate(context, m -> none(), m -> none(), m -> none(), (m, r) -> none(),
                        m -> none(), m -> tap("like:" + m.getEid()), m -> none(), eid -> none()))
                .addDelegate(new NewsTileDelegate(context, strings, m -> none(), m -> none(), eid -> none(),
                        m -> none(), m -> none(), m -> tap("like:" + m.getEid()), m -> none()))
                .addDelegate(new UpdateTileDelegate(context, strings, m -> none(), m -> none(), eid -> none(),
                        m -> none(), m -> none(), m -> tap("like:" + m.getEid()), m -> none(), a -> none(), (s, i) -> none()))
                .addDelegate(new PollTileDelegate(context, strings, (m, answer) -> tap("vote:" + m.getEid() + "/" + answer),
                        m -> none(), m -> none(), eid -> none(), m -> none(), m -> none(), m -> tap("like:" + m.getEid()), m -> none()));
    }

    /**
     * A shared no-op for the Kotlin function-typed callbacks, which must return Unit.INSTANCE.
     */
    private static Unit none() {
        return Unit.INSTANCE;
    }

    private Unit tap(String what) {
        taps.add(what);
        return Unit.INSTANCE;
    }

    /** Binds each item in turn into the one holder, as a recycled row, and returns that row. */
    private View bind(RecyclerView.ViewHolder[] holder, DelegatableAdapter adapter, List<?> items, int position) {
        // The adapter gets its own copy of the list.
        adapter.setItems(new ArrayList<>(items));
        if (holder[0] == null) {
            // Created once, with the type of the first bound position. Each test therefore binds
            // items of one tile kind into one holder.
            holder[0] = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        }
        // Binding into the existing holder is the recycling the tests check.
        adapter.onBindViewHolder(holder[0], position);
        return holder[0].itemView;
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Subscribes, waits for termination and requires completion without error. It is used in a
     * finally block to undo a vote.
     */
    private static void complete(Completable work) throws InterruptedException {
        TestObserver<Void> done = work.test();
        await(done::isTerminated);
        done.assertComplete();
    }

    // ---- updates -------------------------------------------------------------------------------

    @Test
    public void updateTileShowsHeaderCountsAndThePinOfARecycledRow() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        // Bob's own update to Project X, liked by him on the server (0 comments).
        Set<String> likers = server.store().messages.get("m-projectx").likers;
        MessageModel liked;
        // u-bob is a liker only while loading, so liked carries the liked state and a count of one
        // while the fixture returns to no likes.
        likers.add("u-bob");
        try {
            liked = load("m-projectx", MessageModel.Type.UPDATE);
        } finally {
            likers.remove("u-bob");
        }
        // Position 0 is the liked update and position 1 the pinned photo. The viewer eid u-bob
        // decides which pin is shown.
        List<Message> items = tiles("u-bob", new FeatureToggleModel(), liked, load("m-teamphoto", MessageModel.Type.UPDATE));
        DelegatableAdapter adapter = adapter();
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];

        View row = bind(holder, adapter, items, 0);
        assertEquals("Bob Jansen \u25B8 Project X", text(row, R.id.messageHeaderTextView));
        // One liker gives the singular form. The comment counter is hidden rather than showing
        // zero.
        assertEquals("1 like", text(row, R.id.countersLikesTextView));
        assertEquals(View.GONE, visibility(row, R.id.countersCommentsTextView));
        // The selected state marks the viewer's own like.
        assertTrue(row.findViewById(R.id.likeImageButton).isSelected());
        // No pin here, so the bubble is hidden. The next bind must show it on this same view.
        assertEquals(View.GONE, visibility(row, R.id.bubbleTextView));
        assertEquals(View.GONE, visibility(row, R.id.restrictionTextView));
        assertEquals(View.GONE, visibility(row, R.id.translationLinearLayout));

        // The same holder, recycled for anna's pinned photo (network-wide, so no recipient).
        bind(holder, adapter, items, 1);
        // The pinned photo shows the pin bubble, which the first bind had hidden.
        assertEquals(View.VISIBLE, visibility(row, R.id.bubbleTextView));
        assertEquals("Pinned by Anna de Vries", text(row, R.id.bubbleTextView));
        assertEquals("Anna de Vries", text(row, R.id.messageHeaderTextView));
        // No likes, so the counter is hidden rather than showing zero.
        assertEquals(View.GONE, visibility(row, R.id.countersLikesTextView));
        // The selected state from the first bind must be cleared.
        assertFalse(row.findViewById(R.id.likeImageButton).isSelected());
        // The photo's attachments layout is shown.
        assertEquals(View.VISIBLE, visibility(row, R.id.attachmentsLinearLayout));
        // The tap reports the eid of the item bound last, not the first one.
        row.findViewById(R.id.likeImageButton).performClick();
        assertEquals(Arrays.asList("like:m-teamphoto"), taps);
    }

    @Test
    public void restrictionLabelFollowsTheStateAndTurnedOffInteractionsHideButtonsAndCounts() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        com.vallelix.stubserver.Store.Msg update = server.store().messages.get("m-projectx");
        MessageModel locked;
        MessageModel closed;
        MessageModel both;
        // Adds one like by another user, so the like count can be checked on the locked tile.
        update.likers.add("u-anna");
        try {
            // Three loads with the store flags set in turn: locked only, then not commentable
            // only, then both. Each model keeps the flags that were current when it was loaded.
            update.locked = true;
            locked = load("m-projectx", MessageModel.Type.UPDATE);
            update.locked = false;
            update.commentable = false;
            closed = load("m-projectx", MessageModel.Type.UPDATE);
            update.locked = true;
            both = load("m-projectx", MessageModel.Type.UPDATE);
        } finally {
            // Restores the like and both flags, whatever the loads did.
            update.likers.remove("u-anna");
            update.locked = false;
            update.commentable = true;
        }
        List<Message> items = tiles("u-bob", new FeatureToggleModel(), locked, closed, both);
        DelegatableAdapter adapter = adapter();
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];

        View row = bind(holder, adapter, items, 0);
        assertEquals(View.VISIBLE, visibility(row, R.id.restrictionTextView));
        assertEquals(context.getString(R.string.MESSAGE_RESTRICTION_LOCKED), text(row, R.id.restrictionTextView));
        // Locked alone keeps the like and comment buttons visible.
        assertEquals(View.VISIBLE, visibility(row, R.id.likeImageButton));
        assertEquals(View.VISIBLE, visibility(row, R.id.commentImageButton));
        // The like count stays visible on the locked tile.
        assertEquals("1 like", text(row, R.id.countersLikesTextView));

        bind(holder, adapter, items, 1);
        // Not commentable changes the label and hides the buttons and the like counter, although
        // the message still has a like.
        assertEquals(context.getString(R.string.MESSAGE_RESTRICTION_NO_INTERACTIONS), text(row, R.id.restrictionTextView));
        assertEquals(View.GONE, visibility(row, R.id.likeImageButton));
        assertEquals(View.GONE, visibility(row, R.id.commentImageButton));
        assertEquals(View.GONE, visibility(row, R.id.countersLikesTextView));

        bind(holder, adapter, items, 2);
        // Both flags together give a third label of their own.
        assertEquals(context.getString(R.string.MESSAGE_RESTRICTION_LOCKED_NO_INTERACTIONS), text(row, R.id.restrictionTextView));
        assertEquals(View.GONE, visibility(row, R.id.likeImageButton));
    }

    @Test
    public void translatedUpdateShowsTheTranslationUnderItsBody() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        // Caches the message first, so the loads below find it in the repository.
        load("m-projectx", MessageModel.Type.UPDATE);
        // Asks the server to translate the message and waits for completion; the null third
        // argument is passed as is.
        TestObserver<?> translated = AppGraph.get(TranslateMessageUseCase.class).execute("net-1", "m-projectx", null).test();
        await(translated::isTerminated);
        translated.assertComplete();
        // As UpdateInteractor and UpdateDetailViewModel do: the stored message with its translation.
        TestObserver<Pair<MessageModel, Optional<TranslationModel>>> pair =
                AppGraph.get(LoadMessageWithTranslationUseCase.class).execute("m-projectx").test();
        // The stream may emit before the translation is stored. Waiting for a non-empty
        // translation skips such an emission.
        await(() -> pair.values().stream().anyMatch(p -> p.getSecond().toNullable() != null));
        // Takes the last emission, which holds the translation.
        Pair<MessageModel, Optional<TranslationModel>> last = pair.values().get(pair.valueCount() - 1);
        // Maps the update directly together with its translation. The shared tiles helper takes
        // only domain models and offers no way to pass a translation.
        Object tile = AppGraph.get(TimelineUiMessageMappers.class).mapToUpdateTileUiModel(
                (UpdateModel) last.getFirst(), last.getSecond().toNullable(), null, false);

        // A fresh holder and adapter, since nothing is recycled here.
        View row = bind(new RecyclerView.ViewHolder[1], adapter(), Arrays.asList(tile), 0);
        assertEquals(View.VISIBLE, visibility(row, R.id.translationLinearLayout));
        // Both the label and the body come from the server's translation reply.
        assertEquals("Translated by the stub server", text(row, R.id.translationLabelTextView));
        assertEquals("[en] First draft of the spec is attached.", text(row, R.id.translationBodyTextView));
    }

    // ---- news, polls, events -------------------------------------------------------------------

    @Test
    public void newsTileShowsTitleHeaderImageAndReadersToWhoMayDelete() throws Exception {
        AppGraph.signIn("anna@example.com", "anna123");
        // One news message mapped for viewer u-anna.
        List<Message> items = tiles("u-anna", new FeatureToggleModel(), load("m-news", MessageModel.Type.NEWS));

        View row = bind(new RecyclerView.ViewHolder[1], adapter(), items, 0);
        // The title text comes from the news message and the header shows the author.
        assertEquals("New office opening", text(row, R.id.messageTitleTextView));
        assertEquals("Anna de Vries", text(row, R.id.messageHeaderTextView));
        // The header image is shown for this news message.
        assertEquals(View.VISIBLE, visibility(row, R.id.headerImageView));
        assertEquals(View.GONE, visibility(row, R.id.recipientLabelTextView)); // sent to the network
        // One reader gives the singular form "person".
        assertEquals("Read by 1 person", text(row, R.id.countersExtrasTextView));
    }

    @Test
    public void pollTileOffersVotesUntilVotedThenShowsTheShares() throws Exception {
        AppGraph.signIn("anna@example.com", "anna123");
        // The poll is loaded as the signed-in viewer, who has not voted yet.
        MessageModel poll = load("m-poll", MessageModel.Type.POLL);
        DelegatableAdapter adapter = adapter();
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];

        View row = bind(holder, adapter, tiles("u-anna", new FeatureToggleModel(), poll), 0);
        // One child per answer, in the poll's order. The layout reference stays valid because the
        // holder is reused.
        ViewGroup answers = row.findViewById(R.id.pollAnswersLinearLayout);
        assertEquals(3, answers.getChildCount());
        // The single existing vote gives the singular form.
        assertEquals("1 vote", text(row, R.id.countersExtrasTextView));
        View sushi = answers.getChildAt(1);
        // Before voting, the result is hidden and the answer button is shown.
        assertEquals(View.GONE, visibility(sushi, R.id.answerResultLayout));
        assertEquals("Sushi", text(sushi, R.id.answerButton));
        // The tap reports the message eid and the answer id a-sushi.
        sushi.findViewById(R.id.answerButton).performClick();
        assertEquals(Arrays.asList("vote:m-poll/a-sushi"), taps);

        // The vote as the timeline sends it; its result is mapped as TimelineViewModel does.
        TestObserver<PollModel> vote = AppGraph.get(VotePollUseCaseRx.class).execute("net-1", "m-poll", "a-sushi").test();
        // Waits for the vote to finish on the server.
        await(vote::isTerminated);
        // The finally block retracts the vote whatever the asserts do, so the poll keeps its
        // single vote for other tests.
        try {
            // Maps the first PollModel the vote emitted.
            PollTileUiModel voted = AppGraph.get(TimelineUiMessageMappers.class)
                    .mapToPollTileUiModel(vote.values().get(0), null, true);
            bind(holder, adapter, Arrays.asList(voted), 0);
            // The vote raised the count to two votes.
            assertEquals("2 votes", text(row, R.id.countersExtrasTextView));
            // Read again after rebinding rather than reusing the earlier reference.
            sushi = answers.getChildAt(1);
            assertEquals(View.GONE, visibility(sushi, R.id.answerButton));
            // One of two votes gives 50%.
            assertEquals("50%", text(sushi, R.id.answerPercentTextView));
            assertEquals(View.VISIBLE, visibility(sushi, R.id.userHasVotedImageView));
            // Only the viewer's own answer carries the voted mark.
            assertEquals(View.GONE, visibility(answers.getChildAt(0), R.id.userHasVotedImageView));
            // The answer without votes shows 0%.
            assertEquals("0%", text(answers.getChildAt(2), R.id.answerPercentTextView));
            // The tile cannot retract a vote: a tap on the own answer reports nothing.
            sushi.findViewById(R.id.answerResultLayout).performClick();
            // Still only the earlier vote tap.
            assertEquals(1, taps.size());
        } finally {
            complete(AppGraph.get(UnVotePollUseCaseRx.class).execute("net-1", "m-poll"));
        }
    }

    @Test
    public void eventTileShowsResponseLocationAndAttendeesAndOnlyTheBannerWhenCancelled() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        MessageModel active = load("m-event", MessageModel.Type.EVENT);
        // A past event, used as the third item below.
        MessageModel past = load("m-event-past", MessageModel.Type.EVENT);
        com.vallelix.stubserver.Store.Msg event = server.store().messages.get("m-event");
        MessageModel cancelled;
        try {
            // The event is cancelled only for this load and reset in finally.
            event.cancelled = true;
            cancelled = load("m-event", MessageModel.Type.EVENT);
        } finally {
            event.cancelled = false;
        }
        // Only the first flag is set. The reminder icon asserts depend on it, as the last test
        // shows.
        FeatureToggleModel reminders = new FeatureToggleModel(true, false, false, false);
        // The order is cancelled, active, past, matching the positions bound below.
        List<Message> items = tiles("u-bob", reminders, cancelled, active, past);
        DelegatableAdapter adapter = adapter();
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];

        View row = bind(holder, adapter, items, 0);
        assertEquals(View.VISIBLE, visibility(row, R.id.eventCancelledLinearLayout));
        // A cancelled tile keeps only the banner and hides the time, location, status and counter.
        assertEquals(View.GONE, visibility(row, R.id.timeContainerLinearLayout));
        assertEquals(View.GONE, visibility(row, R.id.locationContainerLinearLayout));
        assertEquals(View.GONE, visibility(row, R.id.statusContainerLinearLayout));
        assertEquals(View.GONE, visibility(row, R.id.countersExtrasTextView));

        // Recycled for the active event: the containers come back.
        bind(holder, adapter, items, 1);
        // The banner from the first bind must be hidden again.
        assertEquals(View.GONE, visibility(row, R.id.eventCancelledLinearLayout));
        assertEquals("Summer barbecue", text(row, R.id.eventTitleTextView));
        assertEquals("Vondelpark, Amsterdam", text(row, R.id.eventLocationTextView));
        assertEquals(View.VISIBLE, visibility(row, R.id.statusContainerLinearLayout));
        // The viewer's response is shown with the attending label.
        assertEquals(context.getString(R.string.EVENT_FILTER_PRESENCE_ATTENDING), text(row, R.id.statusTextView));
        // The counter reads "1 attending".
        assertEquals("1 attending", text(row, R.id.countersExtrasTextView));
        assertEquals(View.VISIBLE, visibility(row, R.id.reminderImageView)); // bob attends: a reminder may be set
        String date = text(row, R.id.eventDateTextView);
        // The date must equal its upper-case form, so it is shown in capitals.
        assertEquals(date.toUpperCase(), date);

        bind(holder, adapter, items, 2);
        // The past event hides the status container, and its counter uses the past tense "1
        // attended".
        assertEquals(View.GONE, visibility(row, R.id.statusContainerLinearLayout));
        assertEquals("Main office", text(row, R.id.eventLocationTextView));
        assertEquals("1 attended", text(row, R.id.countersExtrasTextView));
    }

    @Test
    public void anEventTileMappedAgainAfterRemindersAreTurnedOnOffersTheReminder() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        MessageModel event = load("m-event", MessageModel.Type.EVENT);
        // Reused for both maps below.
        TimelineUiMessageMappers mappers = AppGraph.get(TimelineUiMessageMappers.class); // one, as TimelineViewModel holds
        DelegatableAdapter adapter = adapter();
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];

        // With default toggles the reminder icon is hidden.
        View row = bind(holder, adapter, mappers.map(Arrays.asList(event), "u-bob", null, new FeatureToggleModel()), 0);
        assertEquals(View.GONE, visibility(row, R.id.reminderImageView));
        FeatureToggleModel reminders = new FeatureToggleModel(true, false, false, false);
        // Same mapper, same message, new toggles. The rebound row must now show the icon, so each
        // call follows the toggles passed to it.
        bind(holder, adapter, mappers.map(Arrays.asList(event), "u-bob", null, reminders), 0);
        assertEquals(View.VISIBLE, visibility(row, R.id.reminderImageView));
    }
}
