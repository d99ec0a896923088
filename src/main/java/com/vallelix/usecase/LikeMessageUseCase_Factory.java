/*
 * Builds LikeMessageUseCase objects for Dagger from a provider of the message repository; get()
 * resolves the repository and constructs a new use case. LikeMessageUseCaseRx, by contrast, takes
 * the API and the database handler.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeMessageUseCase_Factory implements Factory<LikeMessageUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  public LikeMessageUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikeMessageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LikeMessageUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new LikeMessageUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case directly from a repository, without any provider.
   */
  public static LikeMessageUseCase newInstance(MessageRepository repository) {
    return new LikeMessageUseCase(repository);
  }
}
