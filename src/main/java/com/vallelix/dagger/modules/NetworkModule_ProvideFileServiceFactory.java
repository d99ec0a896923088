/*
 * Supplies a FileService that the module builds from an OkHttpClient, a Gson and an Environment.
 * The module and the three providers are fixed at construction, either through the constructor or
 * through create(). Each get() resolves all three providers and delegates to the static
 * provideFileService, which invokes the module and refuses a null result.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.FileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds FileService against the environment's API base URL.
 */
public final class NetworkModule_ProvideFileServiceFactory implements Factory<FileService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvideFileServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FileService get() {
    // Arguments are evaluated left to right, so the client, Gson and environment providers are
    // asked in that order. A provider that throws stops the call before the module runs.
    return provideFileService(module, okHttpClientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideFileServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideFileServiceFactory(module, okHttpClientProvider, gsonProvider, environmentProvider);
  }

  public static FileService provideFileService(NetworkModule instance, OkHttpClient okHttpClient, Gson gson, Environment environment) {
    // A null return throws NullPointerException; otherwise the module's object is returned as is.
    return Preconditions.checkNotNull(instance.provideFileService(okHttpClient, gson, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
