/*
 * Builds UpdateUserSettingsUseCase instances for Dagger from a VallelixService, a database handler
 * and an RxJava Scheduler. The three providers stored by create or the constructor are resolved
 * together on each get() and passed in that order to newInstance, which calls the use case
 * constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateUserSettingsUseCase_Factory implements Factory<UpdateUserSettingsUseCase> {
  private final Provider<VallelixService> apiProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Which Scheduler is injected is decided by the provider's binding, and this factory treats it
   * like any other dependency.
   */
  private final Provider<Scheduler> schedulerProvider;

  public UpdateUserSettingsUseCase_Factory(Provider<VallelixService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateUserSettingsUseCase get() {
    return newInstance(apiProvider.get(), dbHandlerProvider.get(), schedulerProvider.get());
  }

  public static UpdateUserSettingsUseCase_Factory create(Provider<VallelixService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<Scheduler> schedulerProvider) {
    return new UpdateUserSettingsUseCase_Factory(apiProvider, dbHandlerProvider, schedulerProvider);
  }

  public static UpdateUserSettingsUseCase newInstance(VallelixService api, IDBHandler dbHandler,
      Scheduler scheduler) {
    return new UpdateUserSettingsUseCase(api, dbHandler, scheduler);
  }
}
