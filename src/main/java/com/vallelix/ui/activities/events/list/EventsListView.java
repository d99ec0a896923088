/*
 * Lists the calls made on the event list screen. The implementation only draws and navigates, and
 * the caller decides what is shown.
 */
package com.vallelix.ui.activities.events.list;

import com.vallelix.usecase.GetEventsListUseCase;

import java.util.List;

/**
 * What EventsListPresenter drives: a header with the active filters and a list that mixes header
 * strings with the events of each group.
 */
public interface EventsListView {

	void updateHeader(String title);

	void showLoading();

	void hideLoading();

	void showEmptyView();

	void hideEmptyView();

	void showItems(List<Object> items);

	void showError(Throwable throwable);

	/**
	 * Carries the current filters so the selection can start from them.
	 */
	void navigateToFilterSelection(GetEventsListUseCase.SortingOption sortingOption, GetEventsListUseCase.PresenceOption presenceOption);

	void navigateToEventDetails(String networkEid, String eventEid);
}
