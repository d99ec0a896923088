/*
 * Builds LockMessageUseCase for Dagger from a single MessageRepository provider. The provider is
 * resolved on each get() call, which returns a new use case, and newInstance takes the repository
 * directly.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockMessageUseCase_Factory implements Factory<LockMessageUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  public LockMessageUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a distinct use case, even when the repository provider hands back the same
   * instance.
   */
  @Override
  public LockMessageUseCase get() {
    return new LockMessageUseCase(repositoryProvider.get());
  }

  public static LockMessageUseCase_Factory create(Provider<MessageRepository> repositoryProvider) {
    return new LockMessageUseCase_Factory(repositoryProvider);
  }

  public static LockMessageUseCase newInstance(MessageRepository repository) {
    return new LockMessageUseCase(repository);
  }
}
