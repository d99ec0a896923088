/*
 * Builds PinMessageUseCase from a TimelineService, an IDBHandler and a UserRepository. Each get()
 * call reads the three stored providers in that order and passes the results to newInstance, which
 * forwards them unchanged to the constructor, so a fresh use case is made per call.
 */
package com.vallelix.usecase;

import com.vallelix.api.TimelineService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinMessageUseCase_Factory implements Factory<PinMessageUseCase> {
  private final Provider<TimelineService> timelineServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Providers are stored without checks, so a null provider only shows up as a
   * NullPointerException when get() runs.
   */
  public PinMessageUseCase_Factory(Provider<TimelineService> timelineServiceProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.timelineServiceProvider = timelineServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PinMessageUseCase get() {
    return newInstance(timelineServiceProvider.get(), dbHandlerProvider.get(), userRepositoryProvider.get());
  }

  public static PinMessageUseCase_Factory create(
      Provider<TimelineService> timelineServiceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PinMessageUseCase_Factory(timelineServiceProvider, dbHandlerProvider, userRepositoryProvider);
  }

  /**
   * Builds the use case from ready instances without going through any provider.
   */
  public static PinMessageUseCase newInstance(TimelineService timelineService,
      IDBHandler idbHandler, UserRepository userRepository) {
    return new PinMessageUseCase(timelineService, idbHandler, userRepository);
  }
}
