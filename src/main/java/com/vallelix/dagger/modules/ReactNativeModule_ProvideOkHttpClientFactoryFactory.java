/*
 * Supplies an OkHttpClientFactory by resolving an OkHttpClient from its provider and passing it to
 * ReactNativeModule.provideOkHttpClientFactory. The result is checked for null. The client is
 * fetched only when get() is called, not when the factory is created.
 */
package com.vallelix.dagger.modules;

import com.facebook.react.modules.network.OkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * React Native's networking gets the app's own OkHttpClient through this factory.
 */
public final class ReactNativeModule_ProvideOkHttpClientFactoryFactory implements Factory<OkHttpClientFactory> {
  private final ReactNativeModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ReactNativeModule_ProvideOkHttpClientFactoryFactory(ReactNativeModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    // Each call fetches the client again, so whether React Native shares a client with the rest of
    // the app depends on how clientProvider is scoped.
    return provideOkHttpClientFactory(module, clientProvider.get());
  }

  public static ReactNativeModule_ProvideOkHttpClientFactoryFactory create(ReactNativeModule module,
      Provider<OkHttpClient> clientProvider) {
    return new ReactNativeModule_ProvideOkHttpClientFactoryFactory(module, clientProvider);
  }

  public static OkHttpClientFactory provideOkHttpClientFactory(ReactNativeModule instance, OkHttpClient client) {
    // A null factory from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideOkHttpClientFactory(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
