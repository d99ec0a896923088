/*
 * Creates UnpinMessageUseCase objects for Dagger from three providers: a timeline service, a
 * database handler and a user repository. The instance built by create keeps those providers and
 * resolves all three on each get(), forwarding them in that same order to newInstance, which calls
 * the constructor. Code outside the graph can call newInstance directly.
 */
package com.vallelix.usecase;

import com.vallelix.api.TimelineService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpinMessageUseCase_Factory implements Factory<UnpinMessageUseCase> {
  private final Provider<TimelineService> timelineServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UnpinMessageUseCase_Factory(Provider<TimelineService> timelineServiceProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.timelineServiceProvider = timelineServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UnpinMessageUseCase get() {
    // All three providers are asked for a value on every call, and nothing is cached in this
    // factory.
    return newInstance(timelineServiceProvider.get(), dbHandlerProvider.get(), userRepositoryProvider.get());
  }

  public static UnpinMessageUseCase_Factory create(Provider<TimelineService> timelineServiceProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UnpinMessageUseCase_Factory(timelineServiceProvider, dbHandlerProvider, userRepositoryProvider);
  }

  public static UnpinMessageUseCase newInstance(TimelineService timelineService, IDBHandler dbHandler,
      UserRepository userRepository) {
    return new UnpinMessageUseCase(timelineService, dbHandler, userRepository);
  }
}
