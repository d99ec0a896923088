/*
 * Dagger factory that builds NetworkUtils from a context provider and an environment provider.
 * Each get() asks both providers again and returns a new instance.
 */
package com.vallelix.util;

import android.content.Context;

import com.vallelix.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public NetworkUtils_Factory(Provider<Context> applicationContextProvider,
      Provider<Environment> environmentProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance(applicationContextProvider.get(), environmentProvider.get());
  }

  /**
   * Static entry point for wiring; equivalent to the constructor.
   */
  public static NetworkUtils_Factory create(Provider<Context> applicationContextProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkUtils_Factory(applicationContextProvider, environmentProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static NetworkUtils newInstance(Context applicationContext, Environment environment) {
    return new NetworkUtils(applicationContext, environment);
  }
}
