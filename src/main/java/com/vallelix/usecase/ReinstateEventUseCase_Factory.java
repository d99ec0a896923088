/*
 * Builds ReinstateEventUseCase, the callback-based use case that pairs a MessageRepository with a
 * GetEventDetailUseCase for refreshing event details after a reinstate. The providers are kept
 * from construction and read on each get(), so each call yields a new use case built from whatever
 * instances the providers return.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReinstateEventUseCase_Factory implements Factory<ReinstateEventUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  public ReinstateEventUseCase_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getEventDetailUseCaseProvider = getEventDetailUseCaseProvider;
  }

  @Override
  public ReinstateEventUseCase get() {
    return newInstance(repositoryProvider.get(), getEventDetailUseCaseProvider.get());
  }

  public static ReinstateEventUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    return new ReinstateEventUseCase_Factory(repositoryProvider, getEventDetailUseCaseProvider);
  }

  public static ReinstateEventUseCase newInstance(MessageRepository repository,
      GetEventDetailUseCase getEventDetailUseCase) {
    // The argument order matches the ReinstateEventUseCase constructor: repository first, then the
    // event detail use case.
    return new ReinstateEventUseCase(repository, getEventDetailUseCase);
  }
}
