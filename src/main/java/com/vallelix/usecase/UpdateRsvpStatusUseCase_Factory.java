/*
 * Produces UpdateRsvpStatusUseCase objects for Dagger from a message-repository provider and a
 * user-repository provider. create or the constructor keeps both, get() resolves them on each call
 * and forwards them to newInstance, and newInstance runs the two-argument constructor, so callers
 * outside the graph can build the use case from ready repositories.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRsvpStatusUseCase_Factory implements Factory<UpdateRsvpStatusUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateRsvpStatusUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateRsvpStatusUseCase get() {
    // Every call returns a new use case, and nothing is cached in the factory.
    return newInstance(messageRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateRsvpStatusUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateRsvpStatusUseCase_Factory(messageRepositoryProvider, userRepositoryProvider);
  }

  public static UpdateRsvpStatusUseCase newInstance(MessageRepository messageRepository,
      UserRepository userRepository) {
    return new UpdateRsvpStatusUseCase(messageRepository, userRepository);
  }
}
