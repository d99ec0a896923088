/*
 * Supplies LoadFeaturedUseCase for Dagger, pairing a FeaturedRepository and a FeaturedService with
 * a Logger. The three providers are stored at construction and resolved only in get(), which
 * builds a new use case on each call. newInstance builds one directly from values, without any
 * provider.
 */
package com.vallelix.usecase;

import com.vallelix.api.FeaturedService;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.util.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadFeaturedUseCase_Factory implements Factory<LoadFeaturedUseCase> {
  private final Provider<FeaturedRepository> featuredRepositoryProvider;

  private final Provider<FeaturedService> featuredServiceProvider;

  private final Provider<Logger> loggerProvider;

  public LoadFeaturedUseCase_Factory(Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<FeaturedService> featuredServiceProvider, Provider<Logger> loggerProvider) {
    this.featuredRepositoryProvider = featuredRepositoryProvider;
    this.featuredServiceProvider = featuredServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * This method asks each provider once per call. Whether the repository, service and logger are
   * shared between use cases depends on how those providers are bound, not on this method.
   */
  @Override
  public LoadFeaturedUseCase get() {
    return new LoadFeaturedUseCase(featuredRepositoryProvider.get(), featuredServiceProvider.get(), loggerProvider.get());
  }

  public static LoadFeaturedUseCase_Factory create(
      Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<FeaturedService> featuredServiceProvider, Provider<Logger> loggerProvider) {
    return new LoadFeaturedUseCase_Factory(featuredRepositoryProvider, featuredServiceProvider, loggerProvider);
  }

  public static LoadFeaturedUseCase newInstance(FeaturedRepository featuredRepository, FeaturedService featuredService,
      Logger logger) {
    return new LoadFeaturedUseCase(featuredRepository, featuredService, logger);
  }
}
