/*
 * Supplies a TranslationService by passing a Retrofit to the module's provideTranslationService.
 * The factory keeps only the module and the Retrofit provider. The static method does the call and
 * null check, so it can be used with any module and Retrofit.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.TranslationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates TranslationService from the shared Rx Retrofit the provider gives.
 */
public final class NetworkModule_ProvideTranslationServiceFactory implements Factory<TranslationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTranslationServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TranslationService get() {
    // A Retrofit is requested on every get(), and no result is kept, so the module is called each
    // time.
    return provideTranslationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTranslationServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTranslationServiceFactory(module, retrofitProvider);
  }

  public static TranslationService provideTranslationService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideTranslationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
