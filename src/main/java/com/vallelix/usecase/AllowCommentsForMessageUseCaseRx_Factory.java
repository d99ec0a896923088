/*
 * Supplies AllowCommentsForMessageUseCaseRx objects for Dagger, wiring in the remote service and
 * the database handler. The providers are held from construction, get() resolves both and forwards
 * them to newInstance, and create() simply wraps the factory constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowCommentsForMessageUseCaseRx_Factory implements Factory<AllowCommentsForMessageUseCaseRx> {
  private final Provider<VallelixService> vallelixServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public AllowCommentsForMessageUseCaseRx_Factory(Provider<VallelixService> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public AllowCommentsForMessageUseCaseRx get() {
    // Each call resolves both providers afresh and builds a separate use case; no instance is kept
    // here.
    return newInstance(vallelixServiceProvider.get(), dbHandlerProvider.get());
  }

  public static AllowCommentsForMessageUseCaseRx_Factory create(
      Provider<VallelixService> vallelixServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new AllowCommentsForMessageUseCaseRx_Factory(vallelixServiceProvider, dbHandlerProvider);
  }

  /**
   * Static, so callers already holding the two dependencies can build the use case without
   * providers.
   */
  public static AllowCommentsForMessageUseCaseRx newInstance(VallelixService vallelixService,
      IDBHandler dbHandler) {
    return new AllowCommentsForMessageUseCaseRx(vallelixService, dbHandler);
  }
}
