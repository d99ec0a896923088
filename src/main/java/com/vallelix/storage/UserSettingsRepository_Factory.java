/*
 * Supplies UserSettingsRepository objects to Dagger from a SettingsRepository provider and an
 * RxJava Scheduler provider. The constructor and create() keep the providers as given. get()
 * resolves both providers on every call and builds a new repository. newInstance() does the same
 * from values the caller already has.
 */
package com.vallelix.storage;

import com.vallelix.storage.repository.SettingsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UserSettingsRepository_Factory implements Factory<UserSettingsRepository> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public UserSettingsRepository_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public UserSettingsRepository get() {
    // The settings repository is resolved before the scheduler, in constructor parameter order. A
    // null provider only fails here with a NullPointerException, not at construction.
    return new UserSettingsRepository(settingsRepositoryProvider.get(), ioSchedulerProvider.get());
  }

  public static UserSettingsRepository_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new UserSettingsRepository_Factory(settingsRepositoryProvider, ioSchedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static UserSettingsRepository newInstance(SettingsRepository settingsRepository, Scheduler ioScheduler) {
    return new UserSettingsRepository(settingsRepository, ioScheduler);
  }
}
