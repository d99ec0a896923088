/*
 * Builds GetPinnedMessageUseCase objects for Dagger: get() asks the stored provider for a database
 * handler and passes it to newInstance, which constructs a fresh use case on every call.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPinnedMessageUseCase_Factory implements Factory<GetPinnedMessageUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  public GetPinnedMessageUseCase_Factory(Provider<IDBHandler> dbHandlerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetPinnedMessageUseCase get() {
    // The handler is resolved here on each call, not when the factory is created.
    return newInstance(dbHandlerProvider.get());
  }

  public static GetPinnedMessageUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider) {
    return new GetPinnedMessageUseCase_Factory(dbHandlerProvider);
  }

  public static GetPinnedMessageUseCase newInstance(IDBHandler dbHandler) {
    return new GetPinnedMessageUseCase(dbHandler);
  }
}
