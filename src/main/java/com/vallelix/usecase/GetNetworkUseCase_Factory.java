/*
 * Supplies GetNetworkUseCase objects to Dagger from an IDBHandler provider; get resolves the
 * handler and builds a new use case each time. GetMessageOptionsUseCase_Factory takes a provider
 * of this use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNetworkUseCase_Factory implements Factory<GetNetworkUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  public GetNetworkUseCase_Factory(Provider<IDBHandler> dbHandlerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetNetworkUseCase get() {
    return newInstance(dbHandlerProvider.get());
  }

  /**
   * Stores the provider only; no handler is resolved here.
   */
  public static GetNetworkUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider) {
    return new GetNetworkUseCase_Factory(dbHandlerProvider);
  }

  public static GetNetworkUseCase newInstance(IDBHandler dbHandler) {
    return new GetNetworkUseCase(dbHandler);
  }
}
