/*
 * Supplies GetNewsListUseCase objects to Dagger from a message-package MessageRepository provider;
 * get resolves the repository and builds a new use case on every call.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewsListUseCase_Factory implements Factory<GetNewsListUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  public GetNewsListUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNewsListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNewsListUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new GetNewsListUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already have the repository, bypassing the provider.
   */
  public static GetNewsListUseCase newInstance(MessageRepository repository) {
    return new GetNewsListUseCase(repository);
  }
}
