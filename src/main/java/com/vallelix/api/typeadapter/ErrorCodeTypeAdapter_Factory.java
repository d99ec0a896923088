/*
 * Dagger factory for ErrorCodeTypeAdapter with no dependencies: create() always returns the single
 * static INSTANCE, while get() and newInstance() each construct a new adapter.
 */
package com.vallelix.api.typeadapter;

import dagger.internal.Factory;

public final class ErrorCodeTypeAdapter_Factory implements Factory<ErrorCodeTypeAdapter> {
  private static final ErrorCodeTypeAdapter_Factory INSTANCE = new ErrorCodeTypeAdapter_Factory();

  @Override
  public ErrorCodeTypeAdapter get() {
    return new ErrorCodeTypeAdapter();
  }

  public static ErrorCodeTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static ErrorCodeTypeAdapter newInstance() {
    return new ErrorCodeTypeAdapter();
  }
}
