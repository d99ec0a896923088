/*
 * Supplies GetEventDetailUseCase objects to Dagger from a provider of the message-package
 * MessageRepository. get resolves the repository at call time and builds a new use case through
 * newInstance, which a caller can also use directly with a repository it already holds.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventDetailUseCase_Factory implements Factory<GetEventDetailUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  public GetEventDetailUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventDetailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get is called.
   */
  public static GetEventDetailUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new GetEventDetailUseCase_Factory(repositoryProvider);
  }

  public static GetEventDetailUseCase newInstance(MessageRepository repository) {
    return new GetEventDetailUseCase(repository);
  }
}
