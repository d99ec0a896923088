/*
 * Supplies DefaultHeaderInterceptor instances to Dagger. On every get() call it asks three
 * providers, for NetworkUtils, LocalFeatureToggleRepository and FeatureToggleRepository, for a
 * value each and passes them to the constructor in that order. No instance is cached here, so each
 * get() yields a new interceptor, and any scoping comes from whoever holds this factory.
 */
package com.vallelix.api.interceptor;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.util.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHeaderInterceptor_Factory implements Factory<DefaultHeaderInterceptor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public DefaultHeaderInterceptor_Factory(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {

    this.networkUtilsProvider = networkUtilsProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public DefaultHeaderInterceptor get() {
    // The providers are queried in constructor parameter order. Whether they hand back shared or
    // fresh objects depends on the providers passed to create().
    return new DefaultHeaderInterceptor(
        networkUtilsProvider.get(),
        localFeatureToggleRepositoryProvider.get(),
        featureToggleRepositoryProvider.get());
  }

  public static DefaultHeaderInterceptor_Factory create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new DefaultHeaderInterceptor_Factory(networkUtilsProvider, localFeatureToggleRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the three dependencies.
   */
  public static DefaultHeaderInterceptor newInstance(
      NetworkUtils networkUtils, LocalFeatureToggleRepository localFeatureToggleRepository, FeatureToggleRepository featureToggleRepository) {
    return new DefaultHeaderInterceptor(networkUtils, localFeatureToggleRepository, featureToggleRepository);
  }
}
