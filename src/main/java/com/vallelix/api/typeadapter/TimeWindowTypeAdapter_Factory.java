/*
 * Supplies TimeWindowTypeAdapter to Dagger. The adapter takes no constructor arguments, so every
 * create() call shares one static factory, yet each get() builds a separate adapter.
 */
package com.vallelix.api.typeadapter;

import dagger.internal.Factory;

public final class TimeWindowTypeAdapter_Factory implements Factory<TimeWindowTypeAdapter> {
  private static final TimeWindowTypeAdapter_Factory INSTANCE = new TimeWindowTypeAdapter_Factory();

  @Override
  public TimeWindowTypeAdapter get() {
    return new TimeWindowTypeAdapter();
  }

  public static TimeWindowTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static TimeWindowTypeAdapter newInstance() {
    return new TimeWindowTypeAdapter();
  }
}
