/*
 * Sets the presenter of EventListFragment. Each injectMembers call asks the provider for one
 * presenter and assigns it through the static injectPresenter. That method writes the fragment's
 * field directly. The fragment starts injection in onAttach, before it uses the presenter.
 */
package com.vallelix.ui.activities.events.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<EventsListPresenter> presenterProvider;

  public EventListFragment_MembersInjector(Provider<EventsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventListFragment> create(Provider<EventsListPresenter> presenterProvider) {
    return new EventListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventListFragment instance, EventsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
