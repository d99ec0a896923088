/*
 * Supplies an AuthService that the module builds from an OkHttpClient, a Gson and an Environment.
 * The constructor or create() stores the module and three providers. Each get() draws one value
 * from every provider and hands them to the static provideAuthService. That method calls the
 * module and rejects a null result.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds AuthService against the environment's auth base URL.
 */
public final class NetworkModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvideAuthServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AuthService get() {
    // Java evaluates arguments left to right, so on every call the client provider is asked first,
    // then Gson, then the environment. If any provider throws, the module is never called, and
    // this factory keeps nothing between calls.
    return provideAuthService(module, okHttpClientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideAuthServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(module, okHttpClientProvider, gsonProvider, environmentProvider);
  }

  public static AuthService provideAuthService(NetworkModule instance, OkHttpClient okHttpClient, Gson gson, Environment environment) {
    // A null from the module becomes a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideAuthService(okHttpClient, gson, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
