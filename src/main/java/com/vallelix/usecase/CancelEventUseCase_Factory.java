/*
 * Supplies CancelEventUseCase objects for Dagger, pairing a message repository with the event
 * detail use case that the cancel flow uses to re-fetch an event after cancelling.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelEventUseCase_Factory implements Factory<CancelEventUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  public CancelEventUseCase_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getEventDetailUseCaseProvider = getEventDetailUseCaseProvider;
  }

  @Override
  public CancelEventUseCase get() {
    // Both providers are read on every call, so each use case gets whatever instances the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), getEventDetailUseCaseProvider.get());
  }

  public static CancelEventUseCase_Factory create(Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    return new CancelEventUseCase_Factory(repositoryProvider, getEventDetailUseCaseProvider);
  }

  /**
   * Lets a caller with both dependencies in hand build the use case without providers.
   */
  public static CancelEventUseCase newInstance(MessageRepository repository,
      GetEventDetailUseCase getEventDetailUseCase) {
    return new CancelEventUseCase(repository, getEventDetailUseCase);
  }
}
