/*
 * Supplies StringProvider to the dependency graph. create wraps a Context provider, and each get
 * takes a Context from it and builds a new instance through newInstance.
 */
package com.vallelix.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StringProvider; a new instance is built on every get().
 */
public final class StringProvider_Factory implements Factory<StringProvider> {
  private final Provider<Context> contextProvider;

  public StringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static StringProvider_Factory create(Provider<Context> contextProvider) {
    return new StringProvider_Factory(contextProvider);
  }

  /**
   * Static, so a StringProvider can be built from a Context without a factory instance.
   */
  public static StringProvider newInstance(Context context) {
    return new StringProvider(context);
  }
}
