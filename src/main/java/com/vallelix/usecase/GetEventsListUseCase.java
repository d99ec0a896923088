/*
 * Turns a paged request for a group's events into EventsRepository parameters and routes it to
 * either the upcoming or the past query. fetchEvents works out the author filter and the paging
 * cursor, builds EventListParams with ParamsBuilder, then picks a helper by SortingOption. Each
 * helper adapts the caller's single Listener to the repository's separate success and error
 * callbacks.
 */
package com.vallelix.usecase;

import com.vallelix.model.Message;
import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.event.ParamsBuilder;
import com.vallelix.storage.repository.user.UserRepository;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class GetEventsListUseCase {

  private final EventsRepository eventsRepository;
  private UserRepository userRepository;

  public enum SortingOption {
    UPCOMING, PAST
  }

  public enum PresenceOption {
    ALL, ATTENDING, DECLINED, MAYBE, NO_RESPONSE, CREATED_BY_ME
  }

  public interface Listener {
    void onSuccess(List<Message> events, boolean endOfListReached);

    void onFailure(Throwable error);
  }

  public GetEventsListUseCase(EventsRepository eventsRepository, UserRepository userRepository) {
    this.eventsRepository = eventsRepository;
    this.userRepository = userRepository;
  }

  public void fetchEvents(boolean resetList, String groupEid, SortingOption sortingOption,
      PresenceOption presenceOption, Message from, int limit, Listener listener) {

    // The current user is looked up only for CREATED_BY_ME; every other presence option leaves the
    // author filter null.
    String authorEid = presenceOption == PresenceOption.CREATED_BY_ME ?
        userRepository.getCurrentUser().getEid() : null;

    ZonedDateTime startFromTime = null;
    String startFromEid = null;
    // A null from requests the first page; otherwise the cursor is the start time of that
    // message's event paired with its eid, so from must carry an event that has a start.
    if (from != null) {
      startFromTime = from.getEvent().getStart().getDateTime();
      startFromEid = from.getEid();
    }

    EventsRepository.EventListParams eventListParams = new ParamsBuilder(groupEid)
        .setStartFrom(startFromTime, startFromEid)
        .setAuthorEid(authorEid)
        .setPresence(presenceOption)
        .setLimit(limit)
        .createParams();

    // There is no default branch; a null sortingOption makes the switch throw NullPointerException
    // before any fetch starts.
    switch (sortingOption) {
      case UPCOMING:
        fetchUpcomingEvents(resetList, eventListParams, listener);
        break;
      case PAST:
        fetchPastEvents(resetList, eventListParams, listener);
        break;
    }
  }

  private void fetchUpcomingEvents(boolean resetList, EventsRepository.EventListParams eventListParams,
      final Listener listener) {
    // resetList is passed through unchanged, and the events and end-of-list flag reach the
    // listener as the repository reports them.
    eventsRepository.getUpcomingEvents(eventListParams, resetList,
        new EventsRepository.EventsListListener() {
          @Override
          public void onSuccess(List<Message> events, boolean endOfListReached) {
            listener.onSuccess(events, endOfListReached);
          }
        },
        new EventsRepository.ErrorListener() {
          @Override
          public void onFailure(Throwable error) {
            listener.onFailure(error);
          }
        }
    );
  }

  private void fetchPastEvents(boolean resetList, EventsRepository.EventListParams eventListParams,
      final Listener listener) {
    // Same wiring as the upcoming path, but against getPastEvents.
    eventsRepository.getPastEvents(eventListParams, resetList,
        new EventsRepository.EventsListListener() {
          @Override
          public void onSuccess(List<Message> events, boolean endOfListReached) {
            listener.onSuccess(events, endOfListReached);
          }
        },
        new EventsRepository.ErrorListener() {
          @Override
          public void onFailure(Throwable error) {
            listener.onFailure(error);
          }
        }
    );
  }
}
