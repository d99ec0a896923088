/*
 * Supplies an AnnouncementsService for injection. The factory keeps the module and a Retrofit
 * provider. Each get() takes a Retrofit, passes it to the module's provideAnnouncementService and
 * returns the result only if it is not null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.AnnouncementsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates AnnouncementsService from the shared Rx Retrofit the provider gives.
 */
public final class NetworkModule_ProvideAnnouncementServiceFactory implements Factory<AnnouncementsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAnnouncementServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementsService get() {
    // The provider is asked for a Retrofit on every call, so whether calls share one depends on
    // that provider, not on this factory.
    return provideAnnouncementService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnnouncementServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnnouncementServiceFactory(module, retrofitProvider);
  }

  public static AnnouncementsService provideAnnouncementService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with the quoted message, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideAnnouncementService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
