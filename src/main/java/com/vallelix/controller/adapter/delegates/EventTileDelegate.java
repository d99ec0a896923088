/*
 * Renders event tiles in a delegate-based RecyclerView adapter. The delegate keeps the callbacks
 * and inflates the tile layout, and it passes itself to each holder, which reads the callbacks
 * from it. Each holder wires every tap target once in its constructor. Each bind stores the model
 * in a field that those handlers read at tap time and then fills the header, date, reminder and
 * interaction views. The cancelled state decides which sections are filled: the cancelled path
 * hides the time, location, status and responder views. The other path first makes those
 * containers visible again, and then lets each section handler hide its own container when it has
 * nothing to show.
 */
package com.vallelix.controller.adapter.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.api.GlideApp;
import com.vallelix.controller.adapter.delegates.renderers.InteractionRenderer;
import com.vallelix.controller.adapter.delegates.renderers.RecipientRenderer;
import com.vallelix.model.domain.HasEventModel;
import com.vallelix.ui.models.AudienceItem;
import com.vallelix.ui.models.EventDate;
import com.vallelix.ui.models.EventLocation;
import com.vallelix.ui.models.EventTileUiModel;
import com.vallelix.ui.models.Reminder;
import com.vallelix.ui.view.customView.TintedImageView;
import com.vallelix.util.FeatureToggle;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.vallelix.mymolex.R;

/**
 * Adapter delegate that renders event tiles and forwards each tap to the callback given for it at
 * construction, with the tile's model (the reminder bell passes the event eid).
 */
public class EventTileDelegate implements AdapterDelegate<EventTileUiModel, EventTileDelegate.EventTileViewHolder> {

    /**
     * The tile layout is inflated with this context rather than the parent's.
     */
    private final Context context;
    /**
     * Holders call these through their delegate reference with the model from the latest bind.
     * onResponse also gets the chosen response, and onReminder gets only the eid.
     */
    private final Function1<EventTileUiModel, Unit> onClick;
    private final Function1<EventTileUiModel, Unit> onOptions;
    private final Function1<EventTileUiModel, Unit> onComment;
    private final Function2<EventTileUiModel, HasEventModel.EventResponse, Unit> onResponse;
    private final Function1<EventTileUiModel, Unit> onRecipients;
    private final Function1<EventTileUiModel, Unit> onLike;
    private final Function1<EventTileUiModel, Unit> onLikers;
    private final Function1<String, Unit> onReminder;

    public EventTileDelegate(Context context,
                             Function1<EventTileUiModel, Unit> onClick,
                             Function1<EventTileUiModel, Unit> onOptions,
                             Function1<EventTileUiModel, Unit> onComment,
                             Function2<EventTileUiModel, HasEventModel.EventResponse, Unit> onResponse,
                             Function1<EventTileUiModel, Unit> onRecipients,
                             Function1<EventTileUiModel, Unit> onLike,
                             Function1<EventTileUiModel, Unit> onLikers,
                             Function1<String, Unit> onReminder) {
        this.context = context;
        this.onClick = onClick;
        this.onOptions = onOptions;
        this.onComment = onComment;
        this.onResponse = onResponse;
        this.onRecipients = onRecipients;
        this.onLike = onLike;
        this.onLikers = onLikers;
        this.onReminder = onReminder;
    }

    @Override
    public int getViewType() {
        // The class hash code serves as a view type id, so it stays fixed within a run and differs
        // from other delegates only as far as their class hash codes differ.
        return EventTileDelegate.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof EventTileUiModel;
    }

    @Override
    public EventTileViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_event_tile, parent, false);
        // The holder keeps the delegate itself as its listener and reads the callbacks from its
        // fields.
        return new EventTileViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(EventTileUiModel message, EventTileViewHolder holder) {
        holder.onBindViewHolder(message);
    }

    public static class EventTileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView thumbnail;
        private final TextView titleText;
        private final TextView dateText;
        private final TextView timeText;
        private final TextView locationText;
        private final TextView statusText;
        private final TextView respondersText;
        private final ViewGroup audienceLayout;
        private final TintedImageView statusIcon;
        private final View timeContainer;
        private final View locationContainer;
        private final View statusContainer;
        private final View canceledContainer;
        private final TextView bubbleText;
        private final View optionsButton;
        private final ImageView reminderIcon;
        private final RecipientRenderer recipientRenderer;
        private final InteractionRenderer interactionRenderer;

        private final EventTileDelegate listener;

        /**
         * This is null until the first bind and replaced on every bind; all tap handlers read it
         * when they fire.
         */
        private EventTileUiModel message;

        public EventTileViewHolder(View itemView, final EventTileDelegate listener) {
            super(itemView);
            this.listener = listener;
            // A tap on the tile body goes to onClick below. Buttons with their own handlers take
            // their taps first.
            itemView.setOnClickListener(this);

            thumbnail = itemView.findViewById(R.id.eventImageView);
            titleText = itemView.findViewById(R.id.eventTitleTextView);
            dateText = itemView.findViewById(R.id.eventDateTextView);
            timeText = itemView.findViewById(R.id.eventTimeTextView);
            locationText = itemView.findViewById(R.id.eventLocationTextView);
            statusIcon = itemView.findViewById(R.id.statusTintedImageView);
            statusText = itemView.findViewById(R.id.statusTextView);
            respondersText = itemView.findViewById(R.id.eventRespondersTextView);
            audienceLayout = itemView.findViewById(R.id.eventAudienceLinearLayout);
            timeContainer = itemView.findViewById(R.id.timeContainerLinearLayout);
            locationContainer = itemView.findViewById(R.id.locationContainerLinearLayout);
            statusContainer = itemView.findViewById(R.id.statusContainerLinearLayout);
            canceledContainer = itemView.findViewById(R.id.eventCancelledLinearLayout);
            bubbleText = itemView.findViewById(R.id.bubbleTextView);
            optionsButton = itemView.findViewById(R.id.messageOptionsImageButton);
            reminderIcon = itemView.findViewById(R.id.reminderImageView);
            // The renderers are created once per holder and reused on every bind.
            recipientRenderer = new RecipientRenderer(itemView);
            interactionRenderer = new InteractionRenderer(itemView);

            // Each tap reports the tile bound last; a tap before any bind passes null.
            optionsButton.setOnClickListener(v -> listener.onOptions.invoke(message));
            itemView.findViewById(R.id.recipientLabelTextView).setOnClickListener(v -> listener.onRecipients.invoke(message));
            itemView.findViewById(R.id.likeImageButton).setOnClickListener(v -> listener.onLike.invoke(message));
            itemView.findViewById(R.id.countersLikesTextView).setOnClickListener(v -> listener.onLikers.invoke(message));
            itemView.findViewById(R.id.commentImageButton).setOnClickListener(v -> listener.onComment.invoke(message));
            itemView.findViewById(R.id.countersCommentsTextView).setOnClickListener(v -> listener.onComment.invoke(message));
            // Only the eid of the bound event is passed, not the whole tile model.
            reminderIcon.setOnClickListener(v -> listener.onReminder.invoke(message.getEid()));
            // The status row opens a response menu; the response callback fires only when an entry
            // is picked.
            statusContainer.setOnClickListener(v -> showResponseChoices());
        }

        public void onBindViewHolder(EventTileUiModel message) {
            this.message = message;

            bubbleText.setText(message.getBubbleText());
            // A null bubble text hides the bubble, so a recycled tile does not keep an earlier
            // tile's text on screen.
            bubbleText.setVisibility(message.getBubbleText() == null ? View.GONE : View.VISIBLE);

            // Glide replaces any earlier request on this view, so an image that was still loading
            // for the previous event does not land on this tile.
            GlideApp.with(thumbnail)
                    .load(message.getHeaderImageUrl())
                    .into(thumbnail);

            titleText.setText(message.getTitle());

            handleDate(message.getEventDate());

            optionsButton.setVisibility(message.getHasOptions() ? View.VISIBLE : View.GONE);
            recipientRenderer.render(message.getRecipientsBadge());
            interactionRenderer.render(message.getInteractions());
            // The reminder is bound whatever the status, including for cancelled events.
            handleReminder(message.getReminder());

            // Cancelled events show only the cancelled banner; location, RSVP and responders are
            // bound only for other events, so a recycled holder must have its containers reset by
            // hideCancelledView first.
            if (message.getStatus() instanceof EventTileUiModel.Status.Cancelled) {
                showCancelledView();
            } else {
                // Must run before handleLocation and handleRsvp, which may then hide their own
                // containers again when they have nothing to show.
                hideCancelledView();
                handleLocation(message.getLocation());
                handleRsvp(message.getStatus());
                handleResponders(message.getRespondersCount(), message.getAudience());
            }
        }

        /**
         * The count of each response, shown once anyone responded, and the audience row: an avatar
         * per listed responder and the number of those left out.
         */
        private void handleResponders(Map<HasEventModel.EventResponse, Integer> counts, List<AudienceItem> audience) {
            // A response missing from the map counts as zero. For example, {ATTEND=3} gives 3, 0
            // and 0.
            int attending = count(counts, HasEventModel.EventResponse.ATTEND);
            int maybe = count(counts, HasEventModel.EventResponse.MAYBE);
            int declined = count(counts, HasEventModel.EventResponse.DECLINE);
            respondersText.setText(itemView.getResources().getString(R.string.adapter_event_responders, attending, maybe, declined));
            // With the counts 3, 0 and 0 the total is 3, so the line shows; when all three are
            // zero it is hidden.
            respondersText.setVisibility(attending + maybe + declined > 0 ? View.VISIBLE : View.GONE);

            // The old views are cleared first, because a recycled holder still holds the previous
            // event's avatars and counter.
            audienceLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // Views are added in list order, so the list decides where the counter falls among the
            // avatars.
            for (AudienceItem item : audience) {
                if (item instanceof AudienceItem.User) {
                    ImageView avatar = (ImageView) inflater.inflate(R.layout.view_event_audience_avatar, audienceLayout, false);
                    GlideApp.with(avatar)
                            .load(((AudienceItem.User) item).getAvatarUrl())
                            .placeholder(R.drawable.grey_circle)
                            .circleCrop()
                            .into(avatar);
                    audienceLayout.addView(avatar);
                } else {
                    TextView counter = (TextView) inflater.inflate(R.layout.view_event_audience_counter, audienceLayout, false);
                    counter.setText(itemView.getResources().getString(R.string.adapter_event_audience_more, ((AudienceItem.Counter) item).getCount()));
                    audienceLayout.addView(counter);
                }
            }
            audienceLayout.setVisibility(audience.isEmpty() ? View.GONE : View.VISIBLE);
        }

        /**
         * Looks up one response in the map and returns 0 when it is absent, so no null is unboxed.
         */
        private static int count(Map<HasEventModel.EventResponse, Integer> counts, HasEventModel.EventResponse response) {
            Integer count = counts.get(response);
            return count == null ? 0 : count;
        }

        private void handleRsvp(EventTileUiModel.Status status) {
            // Only active events carry the viewer's response; past events hide the whole status
            // row.
            if (!(status instanceof EventTileUiModel.Status.Active)) {
                statusContainer.setVisibility(View.GONE);
                return;
            }
            // For an active status the viewer's response picks the text, the colour and the icon.
            HasEventModel.EventResponse response = ((EventTileUiModel.Status.Active) status).getEventResponse();
            Context context = itemView.getContext();
            Resources res = context.getResources();

            // One colour is used for both the status text and the icon tint, so the two always
            // match.
            int color;
            int imageId;
            String text;
            if (response == HasEventModel.EventResponse.ATTEND) {
                color = ContextCompat.getColor(context, R.color.event_attending);
                imageId = R.drawable.ic_checkmark;
                text = res.getString(R.string.EVENT_FILTER_PRESENCE_ATTENDING);
            } else if (response == HasEventModel.EventResponse.DECLINE) {
                color = ContextCompat.getColor(context, R.color.event_declined);
                imageId = R.drawable.ic_clear_default;
                text = res.getString(R.string.EVENT_FILTER_PRESENCE_DECLINED);
            } else if (response == HasEventModel.EventResponse.MAYBE) {
                color = ContextCompat.getColor(context, R.color.event_maybe);
                imageId = R.drawable.ic_questionmark_default;
                text = res.getString(R.string.EVENT_FILTER_PRESENCE_MAYBE);
            } else {
                // No response yet: the not-responded colour and text, sharing the question-mark
                // icon with MAYBE.
                color = ContextCompat.getColor(context, R.color.event_not_responded);
                imageId = R.drawable.ic_questionmark_default;
                text = res.getString(R.string.EVENT_FILTER_PRESENCE_NO_RESPONSE);
            }

            statusText.setText(text);
            statusText.setTextColor(color);

            statusIcon.setImageResource(imageId);
            statusIcon.setTintColor(color);
        }

        /**
         * Tapping the status row of an active event offers the three responses; the chosen one
         * goes to the response callback.
         */
        private void showResponseChoices() {
            // No menu opens before the first bind, or when the bound tile's status is not Active.
            if (message == null || !(message.getStatus() instanceof EventTileUiModel.Status.Active)) {
                return;
            }
            // The responses and labels are parallel arrays: index i of each describes the same
            // menu entry.
            final HasEventModel.EventResponse[] responses = {
                    HasEventModel.EventResponse.ATTEND,
                    HasEventModel.EventResponse.MAYBE,
                    HasEventModel.EventResponse.DECLINE
            };
            final int[] labels = {
                    R.string.EVENT_FILTER_PRESENCE_ATTENDING,
                    R.string.EVENT_FILTER_PRESENCE_MAYBE,
                    R.string.EVENT_FILTER_PRESENCE_DECLINED
            };
            PopupMenu popupMenu = new PopupMenu(itemView.getContext(), statusContainer);
            for (int i = 0; i < responses.length; i++) {
                // Index i serves as both the item id and the order, so the click handler can map
                // the id straight back into responses.
                popupMenu.getMenu().add(Menu.NONE, i, i, labels[i]);
            }
            // The event is captured when the menu opens. A rebind while the menu is showing still
            // reports the event the menu was opened for.
            final EventTileUiModel event = message;
            popupMenu.setOnMenuItemClickListener(item -> {
                // Picking the second entry gives item id 1, which maps to MAYBE.
                listener.onResponse.invoke(event, responses[item.getItemId()]);
                return true;
            });
            popupMenu.show();
        }

        private void handleLocation(EventLocation location) {
            // A location without a name hides the row.
            if (location.getLocationName().isEmpty()) {
                locationContainer.setVisibility(View.GONE);
                return;
            }
            // The row is shown again explicitly, as an earlier bind may have hidden it.
            locationContainer.setVisibility(View.VISIBLE);
            locationText.setText(location.getLocationName());
        }

        /**
         * The bell shows only while the reminder feature is on and the viewer's response allows
         * a reminder; it is highlighted while a reminder is set.
         */
        private void handleReminder(FeatureToggle<Reminder> reminderToggle) {
            // The bell is hidden when the toggle is not Enabled, or when its Reminder does not
            // allow setting a reminder.
            if (!(reminderToggle instanceof FeatureToggle.Enabled)
                    || !((FeatureToggle.Enabled<Reminder>) reminderToggle).getValue().getCanSetReminder()) {
                reminderIcon.setVisibility(View.GONE);
                return;
            }
            Reminder reminder = ((FeatureToggle.Enabled<Reminder>) reminderToggle).getValue();
            reminderIcon.setVisibility(View.VISIBLE);
            // An active reminder gets the highlighted bell and an inactive one gets the plain
            // bell.
            reminderIcon.setImageResource(reminder.isActive() ? R.drawable.ic_reminder_active : R.drawable.ic_reminder_inactive);
        }

        private void handleDate(EventDate eventDate) {
            // Dates of one day read like "MAR 04"; dates over several days join both ends with the
            // hyphenated string.
            String date;
            // A multi-day date fills the hyphenated string with the start and end month values of
            // the model.
            if (eventDate instanceof EventDate.Multi) {
                EventDate.Multi multi = (EventDate.Multi) eventDate;
                date = itemView.getResources().getString(R.string.HYPHENATED_TERM, multi.getStartEventMonth(), multi.getEndEventMonth());
            } else {
                // Every date that is not Multi is cast to Simple; its month and day are joined
                // with a space.
                EventDate.Simple simple = (EventDate.Simple) eventDate;
                date = simple.getEventMonth() + " " + simple.getEventDay();
            }
            // Uppercased after formatting so month abbreviations read like "MAR 04".
            dateText.setText(date.toUpperCase());
            // The time is set for both kinds of date.
            timeText.setText(eventDate.getEventTime());
        }

        /**
         * The responders text and the audience row are not reset here, because handleResponders
         * always sets their visibility afterwards.
         */
        private void hideCancelledView() {
            canceledContainer.setVisibility(View.GONE);
            timeContainer.setVisibility(View.VISIBLE);
            statusContainer.setVisibility(View.VISIBLE);
            locationContainer.setVisibility(View.VISIBLE);
        }

        /**
         * The responders text and the audience row are hidden too, because handleResponders is
         * skipped for cancelled events.
         */
        private void showCancelledView() {
            canceledContainer.setVisibility(View.VISIBLE);
            timeContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
            locationContainer.setVisibility(View.GONE);
            respondersText.setVisibility(View.GONE);
            audienceLayout.setVisibility(View.GONE);
        }

        /**
         * Handle click on item
         *
         * @param v {@link View}
         */
        @Override
        public void onClick(final View v) {
            // The message is the one from the latest bind; a tap before any bind passes null.
            if (listener != null) {
                // The listener is the delegate passed at construction.
                listener.onClick.invoke(message);
            }

        }
    }
}
