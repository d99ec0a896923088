package com.vallelix.controller.adapter.delegates;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.api.GlideApp;
import com.vallelix.model.Message;
import com.vallelix.ui.view.customView.TintedImageView;

import nl.vallelix.mymolex.R;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Adapter delegate that renders messages of type "event" as tiles and forwards taps to the
 * listener given at construction.
 */
public class EventTileAdapterDelegate implements AdapterDelegate<Message, EventTileAdapterDelegate.EventTileViewHolder> {

    private OnEventClicked listener;

    public EventTileAdapterDelegate(OnEventClicked listener) {
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // The class hash code serves as a view type id, so it stays fixed within a run and differs
        // from other delegates only as far as their class hash codes differ.
        return EventTileAdapterDelegate.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // getMessageType() must be non-null for every Message in the list, or this check throws.
        return item instanceof Message && ((Message) item).getMessageType().equals("event");
    }

    @Override
    public EventTileViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.view_event_tile, parent, false);
        return new EventTileViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(Message message, EventTileViewHolder holder) {
        holder.onBindViewHolder(message);
    }

    public static class EventTileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView thumbnail;
        private final TextView titleText;
        private final TextView dateText;
        private final TextView timeText;
        private final TextView locationText;
        private final TextView statusText;
        private final TintedImageView statusIcon;
        private final View timeContainer;
        private final View locationContainer;
        private final View statusContainer;
        private final View canceledContainer;

        private final OnEventClicked listener;

        private Message message;

        public EventTileViewHolder(View itemView, OnEventClicked listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);

            thumbnail = itemView.findViewById(R.id.eventImageView);
            titleText = itemView.findViewById(R.id.eventTitleTextView);
            dateText = itemView.findViewById(R.id.eventDateTextView);
            timeText = itemView.findViewById(R.id.eventTimeTextView);
            locationText = itemView.findViewById(R.id.eventLocationTextView);
            statusIcon = itemView.findViewById(R.id.statusTintedImageView);
            statusText = itemView.findViewById(R.id.statusTextView);
            timeContainer = itemView.findViewById(R.id.timeContainerLinearLayout);
            locationContainer = itemView.findViewById(R.id.locationContainerLinearLayout);
            statusContainer = itemView.findViewById(R.id.statusContainerLinearLayout);
            canceledContainer = itemView.findViewById(R.id.eventCancelledLinearLayout);
        }

        public void onBindViewHolder(Message message) {
            this.message = message;
            Message.Event event = message.getEvent();

            GlideApp.with(thumbnail)
                    .load(message.getHeaderBackgroundUrl())
                    .into(thumbnail);

            titleText.setText(message.getTitle());

            handleDate(event);

            // Cancelled events show only the cancelled banner; location and RSVP are bound only
            // for active events, so a recycled holder must have its containers reset by
            // hideCancelledView first.
            if (event.isCanceled()) {
                showCancelledView();
            } else {
                // Must run before handleLocation and handleRsvp, which may then hide their own
                // containers again when they have nothing to show.
                hideCancelledView();
                handleLocation(event);
                // getEndUserMetadata() is expected to be non-null here; only the RSVP status
                // inside it may be null.
                handleRsvp(message.getEndUserMetadata().getRsvp());
            }
        }

        private void handleRsvp(Message.RsvpStatus status) {
            // A null status hides the whole status row rather than showing "no response".
            if (status == null) {
                statusContainer.setVisibility(View.GONE);
                return;
            }
            Context context = itemView.getContext();
            Resources res = context.getResources();

            int color;
            int imageId;
            String text;
            switch (status) {
                case YES:
                    color = ContextCompat.getColor(context, R.color.event_attending);
                    imageId = R.drawable.ic_checkmark;
                    text = res.getString(R.string.EVENT_FILTER_PRESENCE_ATTENDING);
                    break;
                case NO:
                    color = ContextCompat.getColor(context, R.color.event_declined);
                    imageId = R.drawable.ic_clear_default;
                    text = res.getString(R.string.EVENT_FILTER_PRESENCE_DECLINED);
                    break;
                case MAYBE:
                    color = ContextCompat.getColor(context, R.color.event_maybe);
                    imageId = R.drawable.ic_questionmark_default;
                    text = res.getString(R.string.EVENT_FILTER_PRESENCE_MAYBE);
                    break;
                // Any status other than YES, NO or MAYBE falls back to the not-responded colour
                // and text, sharing the question-mark icon with MAYBE.
                default:
                    color = ContextCompat.getColor(context, R.color.event_not_responded);
                    imageId = R.drawable.ic_questionmark_default;
                    text = res.getString(R.string.EVENT_FILTER_PRESENCE_NO_RESPONSE);
            }

            statusText.setText(text);
            statusText.setTextColor(color);

            statusIcon.setImageResource(imageId);
            statusIcon.setTintColor(color);
        }

        private void handleLocation(Message.Event event) {
            // A missing location, a missing description and an empty description are all treated
            // alike and hide the row.
            if (event.getLocation() == null || event.getLocation().getDescription() == null || event.getLocation().getDescription().isEmpty()) {
                locationContainer.setVisibility(View.GONE);
                return;
            }
            locationContainer.setVisibility(View.VISIBLE);
            locationText.setText(event.getLocation().getDescription());
        }

        private void handleDate(Message.Event event) {
            // Both start and end must be present with a date-time, or binding throws.
            ZonedDateTime startDate = event.getStart().getDateTime();
            ZonedDateTime endDate = event.getEnd().getDateTime();
            boolean isAllDay = event.isAllDay();

            setEventDate(startDate, endDate, isAllDay);
            setEventTime(startDate, endDate, isAllDay);
        }

        private void hideCancelledView() {
            canceledContainer.setVisibility(View.GONE);
            timeContainer.setVisibility(View.VISIBLE);
            statusContainer.setVisibility(View.VISIBLE);
            locationContainer.setVisibility(View.VISIBLE);
        }

        private void showCancelledView() {
            canceledContainer.setVisibility(View.VISIBLE);
            timeContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
            locationContainer.setVisibility(View.GONE);
        }

        private void setEventDate(final ZonedDateTime startDate, final ZonedDateTime endDate, final boolean isAllDay) {
            final DateTimeFormatter format = DateTimeFormatter.ofPattern("MMM dd");
            String date = startDate.format(format);
            // A range is shown only for timed events that span days, e.g. "MAR 04 - MAR 06";
            // all-day events always show the start date alone, even when they last several days.
            if (!isAllDay && !isSameDay(startDate, endDate)) {
                String end = endDate.format(format);
                date = itemView.getResources().getString(R.string.HYPHENATED_TERM, date, end);
            }
            // Uppercased after formatting so month abbreviations read like "MAR 04".
            dateText.setText(date.toUpperCase());
        }

        private void setEventTime(final ZonedDateTime startDate, final ZonedDateTime endDate, final boolean isAllDay) {
            final String time;
            // All-day events show a fixed label instead of start and end times.
            if (isAllDay) {
                time = itemView.getResources().getString(R.string.EVENT_DATE_ALLDAY);
            } else {
                // Times use a 12-hour pattern, e.g. 9:05 AM to 5:30 PM becomes "9:05 AM" and "5:30
                // PM" joined by the hyphenated string.
                final DateTimeFormatter format = DateTimeFormatter.ofPattern("h:mm a");
                String result = startDate.format(format);
                String end = endDate.format(format);
                time = itemView.getResources().getString(R.string.HYPHENATED_TERM, result, end);
            }
            timeText.setText(time);
        }

        /**
         * Compares calendar dates in each value's own zone, so two instants on the same day in
         * different zones may still count as different days.
         */
        private boolean isSameDay(final ZonedDateTime startDate, final ZonedDateTime endDate) {
            final LocalDate startDay = startDate.toLocalDate();
            final LocalDate endDay = endDate.toLocalDate();
            return startDay.equals(endDay);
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
                listener.onEventTileClicked(message);
            }

        }
    }

    public interface OnEventClicked {
        void onEventTileClicked(Message message);
    }
}
