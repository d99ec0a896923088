/*
 * Creates LocaleInterceptor objects for Dagger from a single Environment provider, which it asks
 * for a value on every get(), so each call builds a fresh interceptor.
 */
package com.vallelix.api.interceptor;

import com.vallelix.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleInterceptor_Factory implements Factory<LocaleInterceptor> {
  private final Provider<Environment> environmentProvider;

  public LocaleInterceptor_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LocaleInterceptor get() {
    return new LocaleInterceptor(environmentProvider.get());
  }

  public static LocaleInterceptor_Factory create(Provider<Environment> environmentProvider) {
    return new LocaleInterceptor_Factory(environmentProvider);
  }

  /**
   * Takes an Environment directly and skips the provider, for callers that already have one.
   */
  public static LocaleInterceptor newInstance(Environment environment) {
    return new LocaleInterceptor(environment);
  }
}
