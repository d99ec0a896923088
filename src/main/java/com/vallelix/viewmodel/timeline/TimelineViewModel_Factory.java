/*
 * Builds TimelineViewModel objects for Dagger from eight providers. get() pulls one value from
 * each provider and passes them to newInstance, which calls the TimelineViewModel constructor and
 * returns a new view model on every call. The first dependency is itself a TimelineInteractor
 * provider, so each get() here first runs whatever that provider does to produce an interactor.
 * The three delegate providers are typed to the nested Impl classes named under each delegate.
 */
package com.vallelix.viewmodel.timeline;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TimelineViewModel_Factory implements Factory<TimelineViewModel> {
  private final Provider<TimelineInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  /**
   * uiSchedulerProvider and computationSchedulerProvider have the same Scheduler type and differ
   * only by position. Their order must match in every argument list in this class, because a swap
   * still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Typed to the Impl class, so the view model receives that concrete class rather than a wider
   * type; the same holds for the poll and event delegates below.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider;

  private final Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider;

  /**
   * Keeps the eight providers without calling them, so no dependency, including the interactor,
   * exists until get() runs.
   */
  public TimelineViewModel_Factory(Provider<TimelineInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.pollViewModelDelegateProvider = pollViewModelDelegateProvider;
    this.eventActionsViewModelDelegateProvider = eventActionsViewModelDelegateProvider;
  }

  @Override
  public TimelineViewModel get() {
    // Calls get() once on each provider in argument order. Nothing is cached, so every call
    // returns a new TimelineViewModel.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), pollViewModelDelegateProvider.get(), eventActionsViewModelDelegateProvider.get());
  }

  /**
   * Same as calling the constructor with identical arguments.
   */
  public static TimelineViewModel_Factory create(Provider<TimelineInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider) {
    return new TimelineViewModel_Factory(interactorProvider, uiMessageMapperProvider, uiSchedulerProvider, computationSchedulerProvider, loggerProvider, messageActionsViewModelDelegateProvider, pollViewModelDelegateProvider, eventActionsViewModelDelegateProvider);
  }

  /**
   * Direct construction path for callers that already hold the values. Its argument order mirrors
   * the TimelineViewModel constructor and must keep doing so.
   */
  public static TimelineViewModel newInstance(TimelineInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Scheduler uiScheduler,
      Scheduler computationScheduler, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      PollViewModelDelegate.Impl pollViewModelDelegate,
      EventActionsViewModelDelegate.Impl eventActionsViewModelDelegate) {
    return new TimelineViewModel(interactor, uiMessageMapper, uiScheduler, computationScheduler, logger, messageActionsViewModelDelegate, pollViewModelDelegate, eventActionsViewModelDelegate);
  }
}
