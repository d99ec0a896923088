/*
 * Supplies PollInteractor to dagger. The six providers cover the poll repository, the load-message
 * and mark-read use cases, an IO scheduler, and the message-action and poll interactor delegates.
 * get passes their values to newInstance in constructor order, and newInstance alone calls
 * PollInteractor's constructor. create wraps the same providers in a new factory, for callers that
 * don't construct it directly.
 */
package com.vallelix.viewmodel.polls;

import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a PollInteractor; each get() asks every provider again.
 */
public final class PollInteractor_Factory implements Factory<PollInteractor> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  /**
   * The only Scheduler dependency here, so its type alone tells it apart and no argument mix-up is
   * possible.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * These take the interface types MessageActionsInteractorDelegate and PollInteractorDelegate,
   * while PollDetailViewModel_Factory takes the Impl classes of the view model delegates.
   */
  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<PollInteractorDelegate> pollInteractorDelegateProvider;

  public PollInteractor_Factory(
      Provider<PollRepository> pollRepositoryProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider) {
    // The constructor only stores the providers; none of them is asked until get is called.
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.pollInteractorDelegateProvider = pollInteractorDelegateProvider;
  }

  @Override
  public PollInteractor get() {
    // Arguments are evaluated left to right, so if a provider throws, the providers after it are
    // not asked and no interactor is built.
    return newInstance(pollRepositoryProvider.get(), loadMessageUseCaseProvider.get(), markMessageReadUseCaseProvider.get(), ioSchedulerProvider.get(), messageActionsInteractorDelegateProvider.get(), pollInteractorDelegateProvider.get());
  }

  public static PollInteractor_Factory create(
      Provider<PollRepository> pollRepositoryProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider) {
    return new PollInteractor_Factory(pollRepositoryProvider, loadMessageUseCaseProvider, markMessageReadUseCaseProvider, ioSchedulerProvider, messageActionsInteractorDelegateProvider, pollInteractorDelegateProvider);
  }

  /**
   * Parameters follow the constructor order, so callers that already have instances can skip
   * providers entirely.
   */
  public static PollInteractor newInstance(PollRepository pollRepository, LoadMessageUseCase loadMessageUseCase, MarkMessageReadUseCaseRx markMessageReadUseCase, Scheduler ioScheduler, MessageActionsInteractorDelegate messageActionsInteractorDelegate, PollInteractorDelegate pollInteractorDelegate) {
    return new PollInteractor(pollRepository, loadMessageUseCase, markMessageReadUseCase, ioScheduler, messageActionsInteractorDelegate, pollInteractorDelegate);
  }
}
