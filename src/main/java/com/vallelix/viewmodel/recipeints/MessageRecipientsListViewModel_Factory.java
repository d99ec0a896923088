/*
 * Supplies MessageRecipientsListViewModel objects for Dagger. It holds one provider for the
 * recipients interactor and two Scheduler providers, named ui and computation. On each get() the
 * factory resolves the three providers and forwards the values to newInstance, which constructs a
 * new view model.
 */
package com.vallelix.viewmodel.recipeints;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageRecipientsListViewModel_Factory implements Factory<MessageRecipientsListViewModel> {
  private final Provider<MessageRecipientsListInteractor> interactorProvider;

  private final Provider<Scheduler> uischedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The two scheduler providers share a type and are told apart only by position. The second
   * argument is used as the ui scheduler and the third as the computation scheduler.
   */
  public MessageRecipientsListViewModel_Factory(
      Provider<MessageRecipientsListInteractor> interactorProvider,
      Provider<Scheduler> uischedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uischedulerProvider = uischedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public MessageRecipientsListViewModel get() {
    // The interactor provider is queried first, then the ui scheduler, then the computation
    // scheduler. No instance is cached between calls.
    return newInstance(interactorProvider.get(), uischedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static MessageRecipientsListViewModel_Factory create(
      Provider<MessageRecipientsListInteractor> interactorProvider,
      Provider<Scheduler> uischedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    return new MessageRecipientsListViewModel_Factory(interactorProvider, uischedulerProvider, computationSchedulerProvider);
  }

  public static MessageRecipientsListViewModel newInstance(
      MessageRecipientsListInteractor interactor, Scheduler uischeduler,
      Scheduler computationScheduler) {
    return new MessageRecipientsListViewModel(interactor, uischeduler, computationScheduler);
  }
}
