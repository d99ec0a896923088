/*
 * Contract for fetching upcoming and past event lists, with callback interfaces for results and
 * errors and an immutable value class describing the query. Implementations report results through
 * EventsListListener and failures through ErrorListener rather than by return values.
 */
package com.vallelix.storage.repository.event;

import com.vallelix.model.Message;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public interface EventsRepository {

    void getUpcomingEvents(EventsRepository.EventListParams params, boolean isRefreshing, EventsRepository.EventsListListener onSuccessListener, ErrorListener onErrorListener);

    void getPastEvents(EventsRepository.EventListParams params, boolean isRefreshing, EventsRepository.EventsListListener onSuccessListener, ErrorListener onErrorListener);

    interface EventsListListener {
        /**
         * endReached tells the caller whether to stop asking for further pages.
         */
        void onSuccess(List<Message> events, boolean endReached);
    }

    interface ErrorListener {
        void onFailure(Throwable error);
    }

    /**
     * Immutable query description; equals and hashCode cover all six fields, so two params with
     * the same values compare equal.
     */
    class EventListParams {
        public final String networkEid;
        public final ZonedDateTime startFrom;
        public final String lastSeenEid;
        public final Message.RsvpStatus status;
        public final String authorEid;
        public final int limit;

        /**
         * Parameter order differs from field order: author comes before presence, and networkId is
         * stored as networkEid.
         */
        public EventListParams(String networkId, ZonedDateTime streamDateStartFrom, String lastSeenEid, String authorEid, Message.RsvpStatus presence, int limit) {
            this.networkEid = networkId;
            this.startFrom = streamDateStartFrom;
            this.lastSeenEid = lastSeenEid;
            this.status = presence;
            this.authorEid = authorEid;
            this.limit = limit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || EventListParams.class != o.getClass()) return false;

            EventListParams params = (EventListParams) o;

            if (limit != params.limit) return false;
            // networkEid is compared and hashed without a null check, so it must be non-null;
            // every other object field is compared null-safely.
            if (!networkEid.equals(params.networkEid)) return false;
            if (startFrom != null ? !startFrom.equals(params.startFrom) : params.startFrom != null)
                return false;
            if (lastSeenEid != null ? !lastSeenEid.equals(params.lastSeenEid) : params.lastSeenEid != null)
                return false;
            if (authorEid != null ? !authorEid.equals(params.authorEid) : params.authorEid != null)
                return false;
            return status != null ? status.equals(params.status) : params.status == null;

        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash; a null field adds 0, which matches equals treating two
            // nulls as equal.
            int result = networkEid.hashCode();
            result = 31 * result + (startFrom != null ? startFrom.hashCode() : 0);
            result = 31 * result + (lastSeenEid != null ? lastSeenEid.hashCode() : 0);
            result = 31 * result + (authorEid != null ? authorEid.hashCode() : 0);
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + limit;
            return result;
        }
    }
}
