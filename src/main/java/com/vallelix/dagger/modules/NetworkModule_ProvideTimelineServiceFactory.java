/*
 * Supplies a TimelineService that the module builds directly from an OkHttpClient, a Gson and an
 * Environment, rather than from a Retrofit provider. The constructor or create() fixes the module
 * and the three providers. Each get() resolves them and calls the static provideTimelineService,
 * which invokes the module and rejects null.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.TimelineService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds TimelineService against the environment's API base URL.
 */
public final class NetworkModule_ProvideTimelineServiceFactory implements Factory<TimelineService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvideTimelineServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TimelineService get() {
    // Providers are asked left to right: client, then Gson, then environment. A throwing provider
    // keeps the module from running, and nothing carries over between calls.
    return provideTimelineService(module, okHttpClientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideTimelineServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideTimelineServiceFactory(module, okHttpClientProvider, gsonProvider, environmentProvider);
  }

  public static TimelineService provideTimelineService(NetworkModule instance, OkHttpClient okHttpClient, Gson gson, Environment environment) {
    // A null from the module raises NullPointerException; any other value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideTimelineService(okHttpClient, gson, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
