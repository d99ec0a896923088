/*
 * Supplies a VallelixService to the dependency graph. It takes an OkHttpClient, a Gson and an
 * Environment from their providers and passes them to NetworkModule.provideVallelixService. create
 * and the constructor only store the providers, and get() resolves them when a service is
 * requested. The static provideVallelixService makes the module call and checks the result for
 * null, and get() always goes through it. Nothing is cached here, so whether callers share one
 * service depends on how this factory is wrapped.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.VallelixService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds VallelixService against the environment's API base URL.
 */
public final class NetworkModule_ProvideVallelixServiceFactory implements Factory<VallelixService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvideVallelixServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public VallelixService get() {
    // The three providers are resolved in argument order on every call, so any work their get()
    // does repeats each time a service is requested.
    return provideVallelixService(module, okHttpClientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideVallelixServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideVallelixServiceFactory(module, okHttpClientProvider, gsonProvider, environmentProvider);
  }

  public static VallelixService provideVallelixService(NetworkModule instance, OkHttpClient okHttpClient, Gson gson, Environment environment) {
    // A null from the module method fails here as a NullPointerException carrying this message, so
    // null never reaches an injection point.
    return Preconditions.checkNotNull(instance.provideVallelixService(okHttpClient, gson, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
