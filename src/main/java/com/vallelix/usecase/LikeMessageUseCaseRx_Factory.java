/*
 * Builds LikeMessageUseCaseRx objects for Dagger: it stores providers for the VallelixService API
 * and the database handler, and every get() resolves both and constructs a new use case through
 * newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeMessageUseCaseRx_Factory implements Factory<LikeMessageUseCaseRx> {
  private final Provider<VallelixService> vallelixServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public LikeMessageUseCaseRx_Factory(Provider<VallelixService> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public LikeMessageUseCaseRx get() {
    // Service first, handler second, matching the constructor; the providers are read only here,
    // not when the factory is created.
    return newInstance(vallelixServiceProvider.get(), dbHandlerProvider.get());
  }

  public static LikeMessageUseCaseRx_Factory create(Provider<VallelixService> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new LikeMessageUseCaseRx_Factory(vallelixServiceProvider, dbHandlerProvider);
  }

  public static LikeMessageUseCaseRx newInstance(VallelixService vallelixService,
      IDBHandler dbHandler) {
    return new LikeMessageUseCaseRx(vallelixService, dbHandler);
  }
}
