/*
 * Implements Dagger's Factory for the presenter: it holds one provider for each constructor
 * dependency and builds a new presenter from freshly provided values on every get call. The static
 * create method wraps the providers, and newInstance takes the dependencies directly.
 */
package com.vallelix.ui.activities.events.list;

import com.vallelix.usecase.GetEventsListUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class EventsListPresenter_Factory implements Factory<EventsListPresenter> {
  private final Provider<GetEventsListUseCase> getEventsListUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Clock> clockProvider;

  public EventsListPresenter_Factory(
      Provider<GetEventsListUseCase> getEventsListUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<Clock> clockProvider) {
    this.getEventsListUseCaseProvider = getEventsListUseCaseProvider;
    this.stringProvider = stringProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each call asks every provider again, so whether dependencies are shared depends on the
   * providers' scopes.
   */
  @Override
  public EventsListPresenter get() {
    return new EventsListPresenter(
        getEventsListUseCaseProvider.get(), stringProvider.get(), clockProvider.get());
  }

  public static EventsListPresenter_Factory create(
      Provider<GetEventsListUseCase> getEventsListUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<Clock> clockProvider) {
    return new EventsListPresenter_Factory(
        getEventsListUseCaseProvider, stringProvider, clockProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static EventsListPresenter newInstance(
      GetEventsListUseCase getEventsListUseCase, StringProvider stringProvider, Clock clock) {
    return new EventsListPresenter(getEventsListUseCase, stringProvider, clock);
  }
}
