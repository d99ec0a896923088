/*
 * Supplies CachedDbHandler objects to Dagger by wrapping the IDBHandler that the stored provider
 * returns.
 */
package com.vallelix.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedDbHandler_Factory implements Factory<CachedDbHandler> {
  private final Provider<IDBHandler> innerHandlerProvider;

  public CachedDbHandler_Factory(Provider<IDBHandler> innerHandlerProvider) {
    this.innerHandlerProvider = innerHandlerProvider;
  }

  @Override
  public CachedDbHandler get() {
    // The inner handler is looked up only here, on every call. Each get() therefore returns a new
    // CachedDbHandler around whatever the provider gives at that moment.
    return new CachedDbHandler(innerHandlerProvider.get());
  }

  public static CachedDbHandler_Factory create(Provider<IDBHandler> innerHandlerProvider) {
    return new CachedDbHandler_Factory(innerHandlerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static CachedDbHandler newInstance(IDBHandler innerHandler) {
    return new CachedDbHandler(innerHandler);
  }
}
