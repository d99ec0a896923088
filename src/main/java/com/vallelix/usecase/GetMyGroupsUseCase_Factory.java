/*
 * Supplies GetMyGroupsUseCase objects to Dagger from an IDBHandler provider. get resolves the
 * handler on each call and builds a new use case, so this factory never caches a use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyGroupsUseCase_Factory implements Factory<GetMyGroupsUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  public GetMyGroupsUseCase_Factory(Provider<IDBHandler> dbHandlerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetMyGroupsUseCase get() {
    return newInstance(dbHandlerProvider.get());
  }

  public static GetMyGroupsUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider) {
    return new GetMyGroupsUseCase_Factory(dbHandlerProvider);
  }

  /**
   * Direct construction for callers that already hold a handler.
   */
  public static GetMyGroupsUseCase newInstance(IDBHandler dbHandler) {
    return new GetMyGroupsUseCase(dbHandler);
  }
}
