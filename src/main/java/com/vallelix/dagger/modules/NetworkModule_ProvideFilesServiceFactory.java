/*
 * Supplies a FilesService by passing a Retrofit from its provider to the module's
 * provideFilesService. The static method holds the logic, and get() feeds it the stored module and
 * a freshly requested Retrofit.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.FilesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates FilesService from the shared Rx Retrofit the provider gives.
 */
public final class NetworkModule_ProvideFilesServiceFactory implements Factory<FilesService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFilesServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilesService get() {
    // The provider is queried each time and nothing is cached, so repeated calls repeat the module
    // call.
    return provideFilesService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFilesServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFilesServiceFactory(module, retrofitProvider);
  }

  public static FilesService provideFilesService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, NullPointerException is thrown instead.
    return Preconditions.checkNotNull(instance.provideFilesService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
