/*
 * Provides ZonedDateTimeTypeAdapter to Dagger without any dependencies: create() only ever returns
 * the static INSTANCE, and every get() or newInstance() call yields a fresh adapter.
 */
package com.vallelix.api.typeadapter;

import dagger.internal.Factory;

public final class ZonedDateTimeTypeAdapter_Factory implements Factory<ZonedDateTimeTypeAdapter> {
  private static final ZonedDateTimeTypeAdapter_Factory INSTANCE = new ZonedDateTimeTypeAdapter_Factory();

  @Override
  public ZonedDateTimeTypeAdapter get() {
    return new ZonedDateTimeTypeAdapter();
  }

  public static ZonedDateTimeTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static ZonedDateTimeTypeAdapter newInstance() {
    return new ZonedDateTimeTypeAdapter();
  }
}
