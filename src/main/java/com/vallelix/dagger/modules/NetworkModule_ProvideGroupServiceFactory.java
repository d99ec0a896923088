/*
 * Supplies a GroupService from a Retrofit. get() asks the provider for a Retrofit and hands it,
 * with the stored module, to the static provideGroupService, which calls the module and checks the
 * result.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.GroupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates GroupService from the shared Rx Retrofit the provider gives.
 */
public final class NetworkModule_ProvideGroupServiceFactory implements Factory<GroupService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGroupServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupService get() {
    // Every call repeats the provider lookup and the module call, because this factory holds no
    // result.
    return provideGroupService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideGroupServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGroupServiceFactory(module, retrofitProvider);
  }

  public static GroupService provideGroupService(NetworkModule instance, Retrofit retrofit) {
    // A null service fails here with NullPointerException and the quoted message.
    return Preconditions.checkNotNull(instance.provideGroupService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
