/*
 * Supplies NetworkUtils that the module builds from an application Context and an Environment. The
 * module and both providers are set once at construction. Each get() resolves the providers and
 * calls the static provideNetworkUtils, which invokes the module and rejects null.
 */
package com.vallelix.dagger.modules;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.util.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModule.provideNetworkUtils.
 */
public final class NetworkModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final NetworkModule module;

  /**
   * This provider yields the Context that becomes the module's applicationContext argument. It is
   * queried on every get().
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvideNetworkUtilsFactory(NetworkModule module,
      Provider<Context> applicationContextProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NetworkUtils get() {
    // Left-to-right evaluation asks the context provider before the environment provider. If
    // either throws, the module is not reached, and nothing is cached between calls.
    return provideNetworkUtils(module, applicationContextProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideNetworkUtilsFactory create(NetworkModule module,
      Provider<Context> applicationContextProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideNetworkUtilsFactory(module, applicationContextProvider, environmentProvider);
  }

  public static NetworkUtils provideNetworkUtils(NetworkModule instance, Context applicationContext, Environment environment) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideNetworkUtils(applicationContext, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
