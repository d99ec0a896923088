/*
 * Supplies GetGroupTypesUseCase objects to Dagger from providers of an IDBHandler and a Logger.
 * Each get resolves both and builds a new use case via newInstance; the constructor stores the
 * providers once and never replaces them.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.util.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupTypesUseCase_Factory implements Factory<GetGroupTypesUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<Logger> loggerProvider;

  public GetGroupTypesUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetGroupTypesUseCase get() {
    // Database handler first, logger second, matching the constructor order.
    return newInstance(dbHandlerProvider.get(), loggerProvider.get());
  }

  public static GetGroupTypesUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider) {
    return new GetGroupTypesUseCase_Factory(dbHandlerProvider, loggerProvider);
  }

  public static GetGroupTypesUseCase newInstance(IDBHandler dbHandler, Logger logger) {
    return new GetGroupTypesUseCase(dbHandler, logger);
  }
}
