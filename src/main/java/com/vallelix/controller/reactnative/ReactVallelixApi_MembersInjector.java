/*
 * Sets ReactVallelixApi's fields, with one Provider per injected field. injectMembers fetches an
 * OkHttpClient and a SharedStorageUtils and writes both into the instance's package-visible
 * fields. The static methods each set a single field from a value the caller holds.
 */
package com.vallelix.controller.reactnative;

import com.vallelix.util.SharedStorageUtils;
import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReactVallelixApi's OkHttpClient and SharedStorageUtils; ReactVallelixApi_Factory runs it right
 * after the constructor.
 */
public final class ReactVallelixApi_MembersInjector implements MembersInjector<ReactVallelixApi> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public ReactVallelixApi_MembersInjector(Provider<OkHttpClient> httpClientProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ReactVallelixApi> create(Provider<OkHttpClient> httpClientProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ReactVallelixApi_MembersInjector(httpClientProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(ReactVallelixApi instance) {
    // Both get() calls happen on each injection, and each provider's scope decides whether the
    // client or the storage is shared with other objects.
    injectHttpClient(instance, httpClientProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  /**
   * The fields are only assigned here, so code in the constructor still sees them null.
   */
  public static void injectHttpClient(ReactVallelixApi instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectSharedStorageUtils(ReactVallelixApi instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
