/*
 * Supplies ChangeEventResponseUseCaseRx objects for Dagger from three providers: database handler,
 * message repository and user repository. The constructor only stores the providers, and nothing
 * is resolved until get() runs, which reads each one and forwards the values to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEventResponseUseCaseRx_Factory implements Factory<ChangeEventResponseUseCaseRx> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeEventResponseUseCaseRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeEventResponseUseCaseRx get() {
    // The order here matches newInstance's parameters: database handler, message repository, user
    // repository. A new use case results on every call.
    return newInstance(dbHandlerProvider.get(), messageRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChangeEventResponseUseCaseRx_Factory create(
      Provider<IDBHandler> dbHandlerProvider, Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Static entry that does nothing beyond the factory constructor call.
    return new ChangeEventResponseUseCaseRx_Factory(dbHandlerProvider, messageRepositoryProvider, userRepositoryProvider);
  }

  public static ChangeEventResponseUseCaseRx newInstance(IDBHandler dbHandler,
      MessageRepository messageRepository, UserRepository userRepository) {
    return new ChangeEventResponseUseCaseRx(dbHandler, messageRepository, userRepository);
  }
}
