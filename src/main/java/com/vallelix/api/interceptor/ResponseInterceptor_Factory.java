/*
 * Creates ResponseInterceptor objects for Dagger. Each get() pulls a Gson and an Environment from
 * their providers and passes them to the constructor in that order. Nothing is cached, so each
 * call yields a new interceptor.
 */
package com.vallelix.api.interceptor;

import com.google.gson.Gson;
import com.vallelix.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseInterceptor_Factory implements Factory<ResponseInterceptor> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  public ResponseInterceptor_Factory(Provider<Gson> gsonProvider, Provider<Environment> environmentProvider) {

    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ResponseInterceptor get() {
    return new ResponseInterceptor(gsonProvider.get(), environmentProvider.get());
  }

  public static ResponseInterceptor_Factory create(Provider<Gson> gsonProvider, Provider<Environment> environmentProvider) {
    return new ResponseInterceptor_Factory(gsonProvider, environmentProvider);
  }

  /**
   * Constructs directly from the supplied Gson and Environment values, with no provider lookups.
   */
  public static ResponseInterceptor newInstance(Gson gson, Environment environment) {
    return new ResponseInterceptor(gson, environment);
  }
}
