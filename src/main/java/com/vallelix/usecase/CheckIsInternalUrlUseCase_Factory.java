/*
 * Supplies CheckIsInternalUrlUseCase objects for Dagger from an Environment provider and a
 * database handler provider. get() reads both and passes them to newInstance, which calls the use
 * case constructor.
 */
package com.vallelix.usecase;

import com.vallelix.Environment;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIsInternalUrlUseCase_Factory implements Factory<CheckIsInternalUrlUseCase> {
  private final Provider<Environment> environmentProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public CheckIsInternalUrlUseCase_Factory(Provider<Environment> environmentProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.environmentProvider = environmentProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public CheckIsInternalUrlUseCase get() {
    // Environment first, database handler second; a new use case is built on every call.
    return newInstance(environmentProvider.get(), dbHandlerProvider.get());
  }

  public static CheckIsInternalUrlUseCase_Factory create(
      Provider<Environment> environmentProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new CheckIsInternalUrlUseCase_Factory(environmentProvider, dbHandlerProvider);
  }

  /**
   * Static construction path for callers already holding both dependencies.
   */
  public static CheckIsInternalUrlUseCase newInstance(Environment environment, IDBHandler dbHandler) {
    return new CheckIsInternalUrlUseCase(environment, dbHandler);
  }
}
