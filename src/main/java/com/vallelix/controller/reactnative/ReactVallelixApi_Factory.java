/*
 * Builds ReactVallelixApi instances from three providers. get constructs the module with only the
 * React context, then sets httpClient and sharedStorageUtils through the members injector.
 */
package com.vallelix.controller.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for ReactVallelixApi using constructor plus field injection.
 */
public final class ReactVallelixApi_Factory implements Factory<ReactVallelixApi> {
  private final Provider<ReactApplicationContext> reactContextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public ReactVallelixApi_Factory(Provider<ReactApplicationContext> reactContextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.reactContextProvider = reactContextProvider;
    this.httpClientProvider = httpClientProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public ReactVallelixApi get() {
    // The constructor already calls the application component's inject and uses
    // sharedStorageUtils. So the listener registration and the initial token read use the values
    // present at that point, and the two calls below then replace those fields.
    ReactVallelixApi instance = newInstance(reactContextProvider.get());
    ReactVallelixApi_MembersInjector.injectHttpClient(instance, httpClientProvider.get());
    ReactVallelixApi_MembersInjector.injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    return instance;
  }

  public static ReactVallelixApi_Factory create(
      Provider<ReactApplicationContext> reactContextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ReactVallelixApi_Factory(reactContextProvider, httpClientProvider, sharedStorageUtilsProvider);
  }

  /**
   * Constructs the module without the member injection that get adds afterwards.
   */
  public static ReactVallelixApi newInstance(ReactApplicationContext reactContext) {
    return new ReactVallelixApi(reactContext);
  }
}
