/*
 * Loads upcoming and past event lists by combining a local database cache with the remote service.
 * A public getter may first emit cached events, then enqueues a network fetch; its response
 * replaces the cache on a first load or is added to it otherwise, and the list is reread from the
 * database and emitted with an end-reached flag. So one request can call the success listener
 * twice. The isFirstLoad flag is shared by the upcoming and past paths.
 */
package com.vallelix.storage.repository.event;

import com.vallelix.api.VallelixService;
import com.vallelix.model.Message;
import com.vallelix.model.MessagesCollectionResponse;
import com.vallelix.storage.IDBHandler;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventRepositoryImpl implements EventsRepository {

    private final VallelixService service;
    private final IDBHandler dbHandler;
    /**
     * Starts true, so the first response received by this instance wipes all cached events before
     * saving; a refresh sets it true again, and a clearing response sets it false.
     */
    private boolean isFirstLoad = true;

    public EventRepositoryImpl(VallelixService service, IDBHandler dbHandler) {
        this.service = service;
        this.dbHandler = dbHandler;
    }

    @Override
    public void getUpcomingEvents(EventsRepository.EventListParams params, boolean isRefreshing, final EventsListListener onSuccessListener, final ErrorListener onErrorListener) {
        // Only a first-page request that is not a refresh shows cached data at once. endReached is
        // passed as true and showEmptyResult as false, so an empty cache emits nothing and the
        // caller waits for the network.
        if (!isRefreshing && params.startFrom == null && params.lastSeenEid == null) {
            loadFutureEvents(params.authorEid, params.status, true, false, onSuccessListener);
        }

        // The OR only ever raises the flag: with isFirstLoad false and isRefreshing false it stays
        // false, so later pages append instead of clearing.
        isFirstLoad |= isRefreshing;

        fetchFutureEvents(params, onSuccessListener, onErrorListener);
    }

    @Override
    public void getPastEvents(EventsRepository.EventListParams params, boolean isRefreshing, final EventsListListener onSuccessListener, final ErrorListener onErrorListener) {
        if (!isRefreshing && params.startFrom == null && params.lastSeenEid == null) {
            loadPastEvents(params.authorEid, params.status, true, false, onSuccessListener);
        }

        isFirstLoad |= isRefreshing;

        fetchPastEvents(params, onSuccessListener, onErrorListener);
    }

    private void fetchFutureEvents(final EventsRepository.EventListParams params, final EventsRepository.EventsListListener onSuccessListener, final ErrorListener onErrorListener) {
        // The device's default time zone ID goes with every request.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        String startFromTimestamp = null;
        String timeZoneId = tz.getID();
        // With a status or author filter, the start timestamp comes from the newest cached event
        // and params.startFrom is ignored; without a filter it comes from params, or stays null on
        // the first page.
        if (params.status != null || params.authorEid != null) {
            ZonedDateTime date = dbHandler.getNewestEventDate();
            // Formatted without a null check, so getNewestEventDate must return a date whenever a
            // filter is set.
            startFromTimestamp = date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } else {
            if (params.startFrom != null) {
                startFromTimestamp = params.startFrom.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            }
        }
        service.getFutureEvents(params.networkEid, params.lastSeenEid, startFromTimestamp, timeZoneId, params.limit).enqueue(
                new Callback<MessagesCollectionResponse>() {
                    @Override
                    public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                        List<Message> messages = response.body().getMessages();

                        // clearAllEvents empties the whole event cache, past as well as future, so
                        // a refresh on one list also drops the other list's cached rows.
                        if (isFirstLoad) {
                            clearEvents();
                            isFirstLoad = false;
                        }

                        saveEvents(messages);

                        // A short page means no more data: with limit 20, a response of 12 gives
                        // true, while a full 20 gives false and another page may follow.
                        boolean endReached = messages.size() < params.limit;

                        // The list is reread from the database rather than taken from the
                        // response, so it includes earlier pages and is filtered locally by author
                        // and status; showEmptyResult is true so an empty list is still emitted.
                        loadFutureEvents(params.authorEid, params.status, endReached, true, onSuccessListener);
                    }

                    @Override
                    public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                        // On failure, cached events already emitted stay with the caller; only the
                        // error is reported.
                        onErrorListener.onFailure(t);
                    }
                }
        );
    }

    /**
     * Mirrors fetchFutureEvents, but for filtered requests it starts from the oldest cached event
     * date and calls the past-events endpoint.
     */
    private void fetchPastEvents(final EventsRepository.EventListParams params, final EventsRepository.EventsListListener onSuccessListener, final ErrorListener onErrorListener) {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        String startFromTimestamp = null;
        String timeZoneId = tz.getID();
        if (params.status != null || params.authorEid != null) {
            ZonedDateTime date = dbHandler.getOldestEventDate();
            startFromTimestamp = date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } else {
            if (params.startFrom != null) {
                startFromTimestamp = params.startFrom.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            }
        }
        service.getPastEvents(params.networkEid, params.lastSeenEid, startFromTimestamp, timeZoneId, params.limit).enqueue(
                new Callback<MessagesCollectionResponse>() {
                    @Override
                    public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                        List<Message> messages = response.body().getMessages();

                        if (isFirstLoad) {
                            clearEvents();
                            isFirstLoad = false;
                        }

                        saveEvents(messages);

                        boolean endReached = messages.size() < params.limit;

                        loadPastEvents(params.authorEid, params.status, endReached, true, onSuccessListener);
                    }

                    @Override
                    public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                        onErrorListener.onFailure(t);
                    }
                }
        );
    }

    /**
     * Emits cached future events filtered by author and RSVP status, but skips an empty result
     * unless showEmptyResult is set.
     */
    private void loadFutureEvents(String authorEid, Message.RsvpStatus presence, boolean endReached, boolean showEmptyResult, final EventsListListener onSuccessListener) {
        List<Message> messages = dbHandler.getFutureEvents(authorEid, presence);
        if (messages.size() > 0 || showEmptyResult) {
            onSuccessListener.onSuccess(messages, endReached);
        }
    }

    /**
     * Same as loadFutureEvents, reading past events from the cache.
     */
    private void loadPastEvents(String authorEid, Message.RsvpStatus presence, boolean endReached, boolean showEmptyResult, final EventsListListener onSuccessListener) {
        List<Message> messages = dbHandler.getPastEvents(authorEid, presence);
        if (messages.size() > 0 || showEmptyResult) {
            onSuccessListener.onSuccess(messages, endReached);
        }
    }

    private void saveEvents(List<Message> messages) {
        dbHandler.addMessages(messages);
    }

    private void clearEvents() {
        dbHandler.clearAllEvents();
    }
}
