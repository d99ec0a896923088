/*
 * Supplies a PollService by passing a Retrofit from its provider to the module's
 * providePollService. get() binds the stored module and provider to the static method, which
 * performs the call and the null check.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.PollService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates PollService from the shared Rx Retrofit the provider gives.
 */
public final class NetworkModule_ProvidePollServiceFactory implements Factory<PollService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePollServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollService get() {
    // A new provider lookup and module call happen on every get(), because this factory keeps no
    // result.
    return providePollService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePollServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePollServiceFactory(module, retrofitProvider);
  }

  public static PollService providePollService(NetworkModule instance, Retrofit retrofit) {
    // A null service throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.providePollService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
