/*
 * Creates MessageRecipientsListInteractor objects for Dagger. It takes providers for a
 * get-message-recipients use case, a recipients repository and two schedulers, one named timer and
 * one named io. create stores the four providers. Each get() resolves them in declaration order
 * and passes the results to newInstance, which calls the interactor constructor with the same
 * positional order.
 */
package com.vallelix.viewmodel.recipeints;

import com.vallelix.storage.repository.RecipientsRepository;
import com.vallelix.usecase.GetMessageRecipientsUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageRecipientsListInteractor_Factory implements Factory<MessageRecipientsListInteractor> {
  private final Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider;

  private final Provider<RecipientsRepository> recipientsRepositoryProvider;

  /**
   * The timer and io scheduler providers share the type Provider<Scheduler>, so nothing at compile
   * time stops them being swapped. Only their position in the constructor, create and newInstance
   * tells them apart.
   */
  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public MessageRecipientsListInteractor_Factory(
      Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider,
      Provider<Scheduler> timerSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.getMessageRecipientsUseCaseProvider = getMessageRecipientsUseCaseProvider;
    this.recipientsRepositoryProvider = recipientsRepositoryProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public MessageRecipientsListInteractor get() {
    // Arguments are evaluated left to right, so providers are called as use case, repository,
    // timer scheduler, io scheduler. Each get() returns a newly constructed interactor.
    return newInstance(getMessageRecipientsUseCaseProvider.get(), recipientsRepositoryProvider.get(), timerSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static MessageRecipientsListInteractor_Factory create(
      Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider,
      Provider<Scheduler> timerSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new MessageRecipientsListInteractor_Factory(getMessageRecipientsUseCaseProvider, recipientsRepositoryProvider, timerSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * The third argument becomes the timer scheduler and the fourth the io scheduler. For example,
   * newInstance(useCase, repo, a, b) gives the interactor a as its timer scheduler and b as its io
   * scheduler.
   */
  public static MessageRecipientsListInteractor newInstance(
      GetMessageRecipientsUseCase getMessageRecipientsUseCase,
      RecipientsRepository recipientsRepository, Scheduler timerScheduler, Scheduler ioScheduler) {
    return new MessageRecipientsListInteractor(getMessageRecipientsUseCase, recipientsRepository, timerScheduler, ioScheduler);
  }
}
