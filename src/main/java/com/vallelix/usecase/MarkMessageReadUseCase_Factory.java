/*
 * Supplies MarkMessageReadUseCase to Dagger from a Provider of the message-subpackage
 * MessageRepository. The provider is kept from construction and queried on each get(), and the
 * result goes through newInstance into the constructor, so a new use case comes back on every
 * call.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkMessageReadUseCase_Factory implements Factory<MarkMessageReadUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  public MarkMessageReadUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkMessageReadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkMessageReadUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new MarkMessageReadUseCase_Factory(repositoryProvider);
  }

  public static MarkMessageReadUseCase newInstance(MessageRepository repository) {
    return new MarkMessageReadUseCase(repository);
  }
}
