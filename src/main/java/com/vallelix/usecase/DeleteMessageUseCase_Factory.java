/*
 * Builds DeleteMessageUseCase for Dagger from a MessageRepository provider. get resolves the
 * repository anew on each call, and newInstance accepts one that is already resolved.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageUseCase_Factory implements Factory<DeleteMessageUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  public DeleteMessageUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    // Each call builds a separate use case around whatever repository the provider returns at that
    // moment.
    return new DeleteMessageUseCase(repositoryProvider.get());
  }

  public static DeleteMessageUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new DeleteMessageUseCase_Factory(repositoryProvider);
  }

  public static DeleteMessageUseCase newInstance(MessageRepository repository) {
    return new DeleteMessageUseCase(repository);
  }
}
