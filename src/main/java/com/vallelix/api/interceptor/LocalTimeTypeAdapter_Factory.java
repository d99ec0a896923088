/*
 * Dagger factory for LocalTimeTypeAdapter, which needs no dependencies; create() returns one
 * shared factory instance, but get() and newInstance() each build a new adapter.
 */
package com.vallelix.api.interceptor;

import dagger.internal.Factory;

public final class LocalTimeTypeAdapter_Factory implements Factory<LocalTimeTypeAdapter> {
  private static final LocalTimeTypeAdapter_Factory INSTANCE = new LocalTimeTypeAdapter_Factory();

  @Override
  public LocalTimeTypeAdapter get() {
    return new LocalTimeTypeAdapter();
  }

  public static LocalTimeTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static LocalTimeTypeAdapter newInstance() {
    return new LocalTimeTypeAdapter();
  }
}
