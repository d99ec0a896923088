/*
 * Supplies LoadUserSettingsUseCase for Dagger from a VallelixService, an IDBHandler, a
 * UserSettingsRepository and an RxJava Scheduler. All four providers are kept as given and
 * resolved only when get() runs, each call producing a new use case. newInstance builds one
 * straight from values.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.UserSettingsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadUserSettingsUseCase_Factory implements Factory<LoadUserSettingsUseCase> {
  /**
   * Provides a VallelixService under the name apiProvider; LoadTimelineUseCase_Factory holds the
   * same type as vallelixServiceProvider.
   */
  private final Provider<VallelixService> apiProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public LoadUserSettingsUseCase_Factory(Provider<VallelixService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The provider calls follow constructor-argument order. If the parameters of
   * LoadUserSettingsUseCase are reordered, this call and newInstance must be reordered to match.
   */
  @Override
  public LoadUserSettingsUseCase get() {
    return new LoadUserSettingsUseCase(apiProvider.get(), dbHandlerProvider.get(), userSettingsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static LoadUserSettingsUseCase_Factory create(Provider<VallelixService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LoadUserSettingsUseCase_Factory(apiProvider, dbHandlerProvider, userSettingsRepositoryProvider, schedulerProvider);
  }

  public static LoadUserSettingsUseCase newInstance(VallelixService api, IDBHandler dbHandler,
      UserSettingsRepository userSettingsRepository, Scheduler scheduler) {
    return new LoadUserSettingsUseCase(api, dbHandler, userSettingsRepository, scheduler);
  }
}
