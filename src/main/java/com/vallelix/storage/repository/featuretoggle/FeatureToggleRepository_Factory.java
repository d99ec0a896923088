/*
 * Builds FeatureToggleRepository objects for Dagger from two providers, one for the local toggle
 * repository and one for a Scheduler. create only wraps the providers, so nothing is resolved
 * until get() is called. get() then resolves both providers again on every call and hands the
 * values to newInstance in constructor order.
 */
package com.vallelix.storage.repository.featuretoggle;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeatureToggleRepository_Factory implements Factory<FeatureToggleRepository> {
  private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FeatureToggleRepository_Factory(
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeatureToggleRepository get() {
    // The order matters here: the local repository goes first and the scheduler second, matching
    // the constructor's parameters.
    return newInstance(localFeatureToggleRepositoryProvider.get(), schedulerProvider.get());
  }

  public static FeatureToggleRepository_Factory create(
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FeatureToggleRepository_Factory(localFeatureToggleRepositoryProvider, schedulerProvider);
  }

  public static FeatureToggleRepository newInstance(LocalFeatureToggleRepository localFeatureToggleRepository,
      Scheduler scheduler) {
    return new FeatureToggleRepository(localFeatureToggleRepository, scheduler);
  }
}
