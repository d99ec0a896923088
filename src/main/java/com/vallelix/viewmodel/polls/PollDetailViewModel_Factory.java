/*
 * Builds PollDetailViewModel for dagger through its Factory interface. The constructor stores
 * seven providers. get reads all of them in constructor order and passes the values to
 * newInstance, the only place that calls the view model's constructor. create is a static entry
 * that wraps the same providers in a new factory. Nothing is cached: every get call builds a new
 * view model and asks each provider again.
 */
package com.vallelix.viewmodel.polls;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PollDetailViewModel_Factory implements Factory<PollDetailViewModel> {
  private final Provider<PollInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  /**
   * The two Scheduler providers share a type. Only their position in the newInstance call decides
   * which one becomes the UI scheduler and which the computation one.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * These providers give the Impl classes rather than the delegate interfaces, matching the view
   * model's constructor, which takes the Impl types for both delegates.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider;

  public PollDetailViewModel_Factory(Provider<PollInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.pollViewModelDelegateProvider = pollViewModelDelegateProvider;
  }

  @Override
  public PollDetailViewModel get() {
    // Arguments are evaluated left to right, so an exception from any provider leaves get before
    // the view model's constructor runs, and no view model is built.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), pollViewModelDelegateProvider.get());
  }

  public static PollDetailViewModel_Factory create(Provider<PollInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider) {
    return new PollDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, uiSchedulerProvider, computationSchedulerProvider, loggerProvider, messageActionsViewModelDelegateProvider, pollViewModelDelegateProvider);
  }

  /**
   * Static, so callers that already hold instances can build the view model without any providers.
   */
  public static PollDetailViewModel newInstance(PollInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Scheduler uiScheduler,
      Scheduler computationScheduler, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      PollViewModelDelegate.Impl pollViewModelDelegate) {
    return new PollDetailViewModel(interactor, uiMessageMapper, uiScheduler, computationScheduler, logger, messageActionsViewModelDelegate, pollViewModelDelegate);
  }
}
