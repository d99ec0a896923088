/*
 * Creates EventDetailViewModel instances for Dagger's Factory contract. Nine providers are
 * captured once, in the constructor or through create(), and kept in final fields. Each call to
 * get() asks every provider for a value and forwards all nine, in a fixed order, to newInstance,
 * which is where this factory invokes the view model constructor. The same static newInstance lets
 * callers that already hold the dependencies build a view model without any providers.
 */
package com.vallelix.viewmodel.events;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  private final Provider<EventInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Like uiSchedulerProvider, this yields a plain Scheduler, so the two are told apart only by
   * position: the UI scheduler is the third argument and the computation scheduler the fourth in
   * the constructor, create() and newInstance.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The three delegate providers are typed to the nested Impl classes, so the view model receives
   * those concrete implementations rather than an arbitrary implementation of the delegate type.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider;

  private final Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider;

  /**
   * Holds a Provider<StringProvider>; get() must call stringProvider.get() to obtain the
   * StringProvider that becomes the last constructor argument.
   */
  private final Provider<StringProvider> stringProvider;

  public EventDetailViewModel_Factory(Provider<EventInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.htmlBodyViewModelDelegateProvider = htmlBodyViewModelDelegateProvider;
    this.eventActionsViewModelDelegateProvider = eventActionsViewModelDelegateProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Each provider is queried once per call, left to right in parameter order, so nine lookups
    // happen for every view model built and no value is kept between calls.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), htmlBodyViewModelDelegateProvider.get(), eventActionsViewModelDelegateProvider.get(), stringProvider.get());
  }

  /**
   * Equivalent to calling the constructor; offers a static entry point that takes the same nine
   * providers in the same order.
   */
  public static EventDetailViewModel_Factory create(Provider<EventInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider,
      Provider<StringProvider> stringProvider) {
    return new EventDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, uiSchedulerProvider, computationSchedulerProvider, loggerProvider, messageActionsViewModelDelegateProvider, htmlBodyViewModelDelegateProvider, eventActionsViewModelDelegateProvider, stringProvider);
  }

  public static EventDetailViewModel newInstance(EventInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Scheduler uiScheduler,
      Scheduler computationScheduler, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      HtmlBodyViewModelDelegate.Impl htmlBodyViewModelDelegate,
      EventActionsViewModelDelegate.Impl eventActionsViewModelDelegate,
      StringProvider stringProvider) {
    return new EventDetailViewModel(interactor, uiMessageMapper, uiScheduler, computationScheduler, logger, messageActionsViewModelDelegate, htmlBodyViewModelDelegate, eventActionsViewModelDelegate, stringProvider);
  }
}
