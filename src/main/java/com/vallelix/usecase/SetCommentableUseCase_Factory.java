/*
 * Supplies SetCommentableUseCase to Dagger using a Provider of the message-subpackage
 * MessageRepository. The provider is stored on construction and queried on each get(), and the
 * result goes through newInstance to the constructor, giving a new use case per call.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetCommentableUseCase_Factory implements Factory<SetCommentableUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  public SetCommentableUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetCommentableUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetCommentableUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new SetCommentableUseCase_Factory(repositoryProvider);
  }

  public static SetCommentableUseCase newInstance(MessageRepository repository) {
    return new SetCommentableUseCase(repository);
  }
}
