/*
 * Supplies a MessageService by giving a Retrofit to the module's provideMessageService. The
 * factory holds only the module and the Retrofit provider. get() and the static method differ only
 * in where the module and Retrofit come from.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.MessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates MessageService from the shared Rx Retrofit the provider gives.
 */
public final class NetworkModule_ProvideMessageServiceFactory implements Factory<MessageService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMessageServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageService get() {
    // The Retrofit provider is consulted on each call, and no service is kept between calls.
    return provideMessageService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMessageServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMessageServiceFactory(module, retrofitProvider);
  }

  public static MessageService provideMessageService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideMessageService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
