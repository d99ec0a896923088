/*
 * Builds UpdateDetailViewModel objects for Dagger from six providers. get() asks each provider for
 * one value and forwards them to newInstance, which calls the UpdateDetailViewModel constructor.
 * The first value comes from an UpdateInteractor provider, so creating the view model first
 * produces an interactor through that provider. The other inputs match the timeline view model's,
 * without the poll and event delegates: a message mapper, a UI scheduler, a computation scheduler,
 * a logger and the message-actions delegate Impl.
 */
package com.vallelix.viewmodel.update;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateDetailViewModel_Factory implements Factory<UpdateDetailViewModel> {
  private final Provider<UpdateInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  /**
   * Both Scheduler providers have the same type, so only their position separates the UI scheduler
   * from the computation one.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  public UpdateDetailViewModel_Factory(Provider<UpdateInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
  }

  @Override
  public UpdateDetailViewModel get() {
    // Calls each provider once, in argument order, and constructs a fresh view model on every
    // call.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the same six providers.
   */
  public static UpdateDetailViewModel_Factory create(Provider<UpdateInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider) {
    return new UpdateDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, uiSchedulerProvider, computationSchedulerProvider, loggerProvider, messageActionsViewModelDelegateProvider);
  }

  /**
   * Builds the view model from ready instances, with no providers involved.
   */
  public static UpdateDetailViewModel newInstance(UpdateInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Scheduler uiScheduler,
      Scheduler computationScheduler, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate) {
    return new UpdateDetailViewModel(interactor, uiMessageMapper, uiScheduler, computationScheduler, logger, messageActionsViewModelDelegate);
  }
}
