/*
 * Each get call resolves the service, repository and scheduler providers and builds a new use case
 * through newInstance. create and the constructor only store the providers, so no dependency is
 * looked up before get.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.repository.RecipientsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for GetMessageRecipientsUseCase, combining VallelixService, the recipients
 * repository and a Scheduler.
 */
public final class GetMessageRecipientsUseCase_Factory implements
    Factory<GetMessageRecipientsUseCase> {
  private final Provider<VallelixService> apiProvider;

  private final Provider<RecipientsRepository> recipientsRepositoryProvider;

  /**
   * The Dagger graph chooses the Scheduler binding, not this factory.
   */
  private final Provider<Scheduler> schedulerProvider;

  public GetMessageRecipientsUseCase_Factory(Provider<VallelixService> apiProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.recipientsRepositoryProvider = recipientsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetMessageRecipientsUseCase get() {
    // Resolution order is service, repository, scheduler, the same order the use case constructor
    // takes.
    return newInstance(apiProvider.get(), recipientsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static GetMessageRecipientsUseCase_Factory create(Provider<VallelixService> apiProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GetMessageRecipientsUseCase_Factory(apiProvider, recipientsRepositoryProvider, schedulerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without going
   * through providers.
   */
  public static GetMessageRecipientsUseCase newInstance(VallelixService api,
      RecipientsRepository recipientsRepository, Scheduler scheduler) {
    return new GetMessageRecipientsUseCase(api, recipientsRepository, scheduler);
  }
}
