/*
 * Supplies SubscribeToMessageUseCaseRx to the dependency graph from two providers, one for the
 * service and one for the storage handler. Each get fetches both dependencies, service first, and
 * passes them to newInstance in the constructor's parameter order.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SubscribeToMessageUseCaseRx; a new instance is built on every get().
 */
public final class SubscribeToMessageUseCaseRx_Factory implements Factory<SubscribeToMessageUseCaseRx> {
  private final Provider<VallelixService> vallelixServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public SubscribeToMessageUseCaseRx_Factory(Provider<VallelixService> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public SubscribeToMessageUseCaseRx get() {
    // Both providers are asked on every call; whether instances share objects depends on the
    // providers' scopes.
    return newInstance(vallelixServiceProvider.get(), dbHandlerProvider.get());
  }

  public static SubscribeToMessageUseCaseRx_Factory create(
      Provider<VallelixService> vallelixServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new SubscribeToMessageUseCaseRx_Factory(vallelixServiceProvider, dbHandlerProvider);
  }

  public static SubscribeToMessageUseCaseRx newInstance(VallelixService vallelixService,
      IDBHandler dbHandler) {
    // The argument order must match the constructor: service first, then the storage handler.
    return new SubscribeToMessageUseCaseRx(vallelixService, dbHandler);
  }
}
