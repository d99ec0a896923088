/*
 * Lets Dagger obtain LoadTimelineUseCase instances. The constructor and create only store the two
 * providers, and get() resolves them and builds a new use case on every call. newInstance is the
 * path for callers that hold the values directly.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoadTimelineUseCase. It is built from VallelixService and IDBHandler.
 */
public final class LoadTimelineUseCase_Factory implements Factory<LoadTimelineUseCase> {
  private final Provider<VallelixService> vallelixServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public LoadTimelineUseCase_Factory(Provider<VallelixService> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  /**
   * The service provider is asked before the database handler. Nothing is cached, so repeated
   * calls yield distinct use case objects.
   */
  @Override
  public LoadTimelineUseCase get() {
    return new LoadTimelineUseCase(vallelixServiceProvider.get(), dbHandlerProvider.get());
  }

  public static LoadTimelineUseCase_Factory create(Provider<VallelixService> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new LoadTimelineUseCase_Factory(vallelixServiceProvider, dbHandlerProvider);
  }

  public static LoadTimelineUseCase newInstance(VallelixService vallelixService, IDBHandler dbHandler) {
    return new LoadTimelineUseCase(vallelixService, dbHandler);
  }
}
