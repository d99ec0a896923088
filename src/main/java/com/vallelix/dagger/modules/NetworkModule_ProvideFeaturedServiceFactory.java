/*
 * Supplies a FeaturedService from a Retrofit. get() takes a Retrofit from the provider and passes
 * it, with the stored module, to the static provideFeaturedService, which calls the module and
 * guards against null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.FeaturedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates FeaturedService from the shared Rx Retrofit the provider gives.
 */
public final class NetworkModule_ProvideFeaturedServiceFactory implements Factory<FeaturedService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFeaturedServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeaturedService get() {
    // The Retrofit is looked up on every call and the service is not kept, so each get() asks the
    // module again.
    return provideFeaturedService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFeaturedServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFeaturedServiceFactory(module, retrofitProvider);
  }

  public static FeaturedService provideFeaturedService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideFeaturedService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
