/*
 * Drives an events list screen: it asks the use case for pages of events under the current sorting
 * and presence filters, buckets each result by calendar-week distance from the injected clock's
 * current time, and gives the view one flat list in which each bucket's header string comes before
 * its events. A view must be bound before initialize, because loadEvents silently does nothing
 * without one. The grouped map, the paging cursor lastEvent and the isRequesting and isComplete
 * flags are shared between the fetch listener and the lazy-loading check in onItemBound. Filter
 * changes and refreshes reset the cursor so paging starts again from the top.
 */
package com.vallelix.ui.activities.events.list;

import com.vallelix.api.error.ApiError;
import com.vallelix.model.Message;
import com.vallelix.usecase.GetEventsListUseCase;
import com.vallelix.usecase.StringProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.threeten.bp.Clock;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.WeekFields;

public class EventsListPresenter {

	private static final String SORTING_OPTION_KEY = "sorting";
	private static final String PRESENCE_OPTION_KEY = "presence";
	/**
	 * Page size requested on every fetch.
	 */
	private static final int LOADING_COUNT = 10;
	/**
	 * Lazy loading starts once fewer than this many events remain after the bound position.
	 */
	private static final int LAZY_LOADING_TRIGGER = 5;

	private GetEventsListUseCase getEventsListUseCase;

	private String networkEid;
	/**
	 * Replaced as a whole by each successful fetch and cleared on filter change; while it is
	 * empty, a load shows the full loading indicator.
	 */
	private Map<Groups, List<Message>> items = new HashMap<>();
	private GetEventsListUseCase.SortingOption sortingOption = GetEventsListUseCase.SortingOption.UPCOMING;
	private GetEventsListUseCase.PresenceOption presenceOption = GetEventsListUseCase.PresenceOption.ALL;

	private EventsListView view;

	private boolean isComplete;
	private boolean isRequesting;

	/**
	 * Last event of the latest non-empty result, passed to the use case as the paging cursor; null
	 * means fetch from the start.
	 */
	private Message lastEvent;

	private StringProvider stringProvider;

	private Clock clock;

	@Inject
	public EventsListPresenter(final GetEventsListUseCase getEventsListUseCase, final StringProvider stringProvider, final Clock clock) {
		this.getEventsListUseCase = getEventsListUseCase;
		this.stringProvider = stringProvider;
		this.clock = clock;
	}

	public void setNetworkEid(String networkEid) {
		this.networkEid = networkEid;
	}

	public void bind(EventsListView view) {
		this.view = view;
	}

	public void unbind() {
		this.view = null;
	}

	public void initialize() {
		loadEvents(false);
		updateHeader();
	}

	/**
	 * PAST and any other sorting value get the past-events title, and any presence value not
	 * listed gets the created-by-me title; the titles are looked up even without a view, and only
	 * the push to the view is skipped.
	 */
	private void updateHeader() {
		String sortingFilterTitle;
		switch (sortingOption) {
			case UPCOMING:
				sortingFilterTitle = stringProvider.getUpcomingEventFilter();
				break;
			case PAST:
			default:
				sortingFilterTitle = stringProvider.getPastEventsFilter();
				break;
		}

		String presenceFilterTitle;
		switch (presenceOption) {
			case ALL:
				presenceFilterTitle = stringProvider.getAllEventFilter();
				break;
			case ATTENDING:
				presenceFilterTitle = stringProvider.getAttendingEventFilter();
				break;
			case DECLINED:
				presenceFilterTitle = stringProvider.getDeclinedEventFilter();
				break;
			case MAYBE:
				presenceFilterTitle = stringProvider.getMaybeEventFilter();
				break;
			case NO_RESPONSE:
				presenceFilterTitle = stringProvider.getNoResponseEventFilter();
				break;
			default:
				presenceFilterTitle = stringProvider.getCreateByMeEventFilter();
				break;
		}
		if (view != null) {
			view.updateHeader(stringProvider.getHyphenatedTitle(sortingFilterTitle, presenceFilterTitle));
		}
	}

	/**
	 * Without a view no request is made and isRequesting stays unchanged; the loading indicator is
	 * skipped when items exist, so paging and pull-to-refresh leave the list visible.
	 */
	private void loadEvents(boolean pullToRefresh) {
		if (view != null) {
			if (items.isEmpty()) {
				view.showLoading();
			}
			isRequesting = true;
			getEventsListUseCase.fetchEvents(pullToRefresh, networkEid, sortingOption, presenceOption, lastEvent,
					LOADING_COUNT, getListener());
		}
	}

	private GetEventsListUseCase.Listener getListener() {
		return new GetEventsListUseCase.Listener() {

			@Override
			public void onSuccess(final List<Message> events, final boolean isDataComplete) {
				isRequesting = false;
				isComplete = isDataComplete;
				// The grouping is rebuilt from this result alone, so the screen shows exactly the
				// list the use case returned.
				items = groupEventsByWeekDifference(events);
				List<Object> list = prepareList(items);
				if (view != null) {
					view.hideLoading();
					if (list.isEmpty()) {
						view.showEmptyView();
					} else {
						// The cursor only advances when a view is bound and the result is
						// non-empty.
						lastEvent = events.get(events.size() - 1);
						view.hideEmptyView();
						view.showItems(list);
					}
				}
			}

			@Override
			public void onFailure(final Throwable throwable) {
				isRequesting = false;
				if (view != null) {
					view.hideLoading();
					view.showError(throwable);
					// Emptying the map here makes the next load show the full loading indicator
					// again; other errors keep the current items.
					if (throwable instanceof ApiError && ((ApiError) throwable).getCode() == ApiError.Code.TOS_NOT_ACCEPTED) {
						items.clear();
					}
				}
			}
		};
	}

	private List<Object> prepareList(Map<Groups, List<Message>> items) {
		List<Object> list = new ArrayList<>();
		Set<Groups> keys = items.keySet();
		// Messages within each group keep the order the use case returned them in.
		for (Groups group : sortEventsHeaders(keys, sortingOption == GetEventsListUseCase.SortingOption.PAST)) {
			addHeaderToList(list, group);
			list.addAll(items.get(group));
		}
		return list;
	}

	private void addHeaderToList(final List<Object> list, final Groups group) {
		switch (group) {
			case EARLIER:
				list.add(stringProvider.getEarlierHeader());
				break;
			case LAST_WEEK:
				list.add(stringProvider.getLastWeekHeader());
				break;
			case THIS_WEEK:
				list.add(stringProvider.getThisWeekHeader());
				break;
			case NEXT_WEEK:
				list.add(stringProvider.getNextWeekHeader());
				break;
			case LATER:
				list.add(stringProvider.getLaterHeader());
		}
	}

	private Groups[] sortEventsHeaders(Set<Groups> keys, boolean isReversed) {
		Groups[] sortedArray = keys.toArray(new Groups[0]);
		// A result of -1 puts o1 before o2, and the comparator never returns 0, which gives
		// EARLIER, LAST_WEEK, THIS_WEEK, NEXT_WEEK, LATER; for example o1 = NEXT_WEEK and o2 =
		// THIS_WEEK gives greaterThan false and 1, so THIS_WEEK goes first.
		Comparator<Groups> comparator = (o1, o2) -> {
			boolean greaterThan = true;
			switch (o1) {
				case EARLIER:
					greaterThan = true;
					break;
				case LAST_WEEK:
					greaterThan = o2 != Groups.EARLIER;
					break;
				case THIS_WEEK:
					greaterThan = o2 != Groups.EARLIER && o2 != Groups.LAST_WEEK;
					break;
				case NEXT_WEEK:
					greaterThan = o2 == Groups.LATER;
					break;
				case LATER:
					greaterThan = false;
					break;
			}

			return greaterThan ? -1 : 1;
		};
		if (isReversed) {
			// Past lists therefore start with the LATER bucket and end with EARLIER.
			Arrays.sort(sortedArray, Collections.reverseOrder(comparator));
		} else {
			Arrays.sort(sortedArray, comparator);
		}

		return sortedArray;
	}

	private Map<Groups, List<Message>> groupEventsByWeekDifference(List<Message> events) {
		HashMap<Groups, List<Message>> itemsMap = new HashMap<>();
		long difference;
		// One instant from the injected clock is used for every event, so all events are measured
		// against the same time.
		final ZonedDateTime now = ZonedDateTime.now(clock);
		for (Message event : events) {
			difference = getWeekDifference(now, event.getEvent().getStart().getDateTime());

			// Values below -1, including the MIN_VALUE sentinel, go to EARLIER; values above 1,
			// including MAX_VALUE, go to LATER.
			if (difference < -1) {
				addMessageToMap(itemsMap, Groups.EARLIER, event);
			} else if (difference == -1) {
				addMessageToMap(itemsMap, Groups.LAST_WEEK, event);
			} else if (difference == 0) {
				addMessageToMap(itemsMap, Groups.THIS_WEEK, event);
			} else if (difference == 1) {
				addMessageToMap(itemsMap, Groups.NEXT_WEEK, event);
			} else {
				addMessageToMap(itemsMap, Groups.LATER, event);
			}
		}
		return itemsMap;
	}

	private void addMessageToMap(Map<Groups, List<Message>> itemsMap, Groups key, Message message) {
		if (itemsMap.containsKey(key)) {
			itemsMap.get(key).add(message);
		} else {
			List<Message> messages = new ArrayList<>();
			messages.add(message);
			itemsMap.put(key, messages);
		}
	}

	// Dates more than one year apart are treated as far in the past or future.
	private long getWeekDifference(ZonedDateTime now, ZonedDateTime requestedDate) {
		long weekDifference;
		// The first day of the week and the week numbering follow the default locale, so bucket
		// boundaries depend on the device locale.
		WeekFields weekFields = WeekFields.of(Locale.getDefault());
		int eventsYear = now.get(weekFields.weekBasedYear());
		int eventsWeek = now.get(weekFields.weekOfWeekBasedYear());
		int requestedYear = requestedDate.get(weekFields.weekBasedYear());
		int requestedWeek = requestedDate.get(weekFields.weekOfWeekBasedYear());

		if (eventsYear != requestedYear) {
			if (Math.abs(eventsYear - requestedYear) == 1) {
				if (now.isBefore(requestedDate)) {
					// Example: now in week 50, whose calendar year has 52 weeks, and a requested
					// date in week 2 of the next year give 2 + (52 - 50) = 4.
					weekDifference = requestedWeek + (DateTimeUtils.toGregorianCalendar(now).getActualMaximum(Calendar.WEEK_OF_YEAR) - eventsWeek);
				} else {
					// Example: now in week 1 and a requested date in week 52 of a 52-week year
					// give 52 - 52 - 1 = -1, which is LAST_WEEK.
					weekDifference = requestedWeek - DateTimeUtils.toGregorianCalendar(requestedDate).getActualMaximum(Calendar.WEEK_OF_YEAR) - eventsWeek;
				}
			} else {
				weekDifference = now.isBefore(requestedDate) ? Integer.MAX_VALUE : Integer.MIN_VALUE;
			}
		} else {
			weekDifference = requestedWeek - eventsWeek;
		}
		return weekDifference;
	}

	/**
	 * Example: with 12 events loaded, binding position 8 leaves 4, below 5, so the next page is
	 * requested; the two flags stop duplicate requests and stop requests after the last page.
	 */
	public void onItemBound(int position) {
		if (!isComplete && !isRequesting) {
			if (getTotalItemCount() - position < LAZY_LOADING_TRIGGER) {
				loadEvents(false);
			}
		}
	}

	public void onFilterClicked() {
		if (view != null) {
			view.navigateToFilterSelection(sortingOption, presenceOption);
		}
	}

	public void onFilterUpdated(GetEventsListUseCase.SortingOption sorting, GetEventsListUseCase.PresenceOption presence) {
		// Unchanged filters do nothing, so restoring the defaults triggers no reload; otherwise
		// the cursor and map are reset before initialize, so paging restarts and the loading
		// indicator shows.
		if (sortingOption != sorting || presenceOption != presence) {
			sortingOption = sorting;
			presenceOption = presence;
			lastEvent = null;
			items.clear();
			initialize();
		}
	}

	/**
	 * Items are kept, so no full-screen loading indicator appears while the refreshed page loads.
	 */
	public void onRefreshRequested() {
		lastEvent = null;
		loadEvents(true);
	}

	public void onEventTileClicked(Message event) {
		if (view != null) {
			view.navigateToEventDetails(networkEid, event.getEid());
		}
	}

	/**
	 * Counts events only; header strings are not included.
	 */
	private int getTotalItemCount() {
		int count = 0;
		for (Groups key : items.keySet()) {
			count += items.get(key).size();
		}
		return count;
	}

	/**
	 * Only the filter choices are saved, so events are fetched again after a restore.
	 */
	public Map<String, Object> getSavedState() {
		Map<String, Object> stateMap = new HashMap<>();
		stateMap.put(SORTING_OPTION_KEY, sortingOption);
		stateMap.put(PRESENCE_OPTION_KEY, presenceOption);
		return stateMap;
	}

	/**
	 * Expects a map from getSavedState; going through onFilterUpdated means a reload happens only
	 * when the restored values differ from the current ones.
	 */
	public void onStateRestored(Map<String, Object> stateMap) {
		onFilterUpdated((GetEventsListUseCase.SortingOption) stateMap.get(SORTING_OPTION_KEY),
				(GetEventsListUseCase.PresenceOption) stateMap.get(PRESENCE_OPTION_KEY));
	}

	private enum Groups {
		EARLIER, LAST_WEEK, THIS_WEEK, NEXT_WEEK, LATER
	}

}
