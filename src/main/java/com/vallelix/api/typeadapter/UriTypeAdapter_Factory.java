/*
 * Zero-dependency Dagger factory for UriTypeAdapter; create() hands out the shared INSTANCE, and
 * both get() and newInstance() return a newly constructed adapter each time.
 */
package com.vallelix.api.typeadapter;

import dagger.internal.Factory;

public final class UriTypeAdapter_Factory implements Factory<UriTypeAdapter> {
  private static final UriTypeAdapter_Factory INSTANCE = new UriTypeAdapter_Factory();

  @Override
  public UriTypeAdapter get() {
    return new UriTypeAdapter();
  }

  public static UriTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static UriTypeAdapter newInstance() {
    return new UriTypeAdapter();
  }
}
