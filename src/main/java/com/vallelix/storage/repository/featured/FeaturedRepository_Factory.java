/*
 * Supplies FeaturedRepository instances for Dagger. The factory keeps a Scheduler provider and, on
 * each get(), resolves a Scheduler and passes it to the constructor through newInstance. Callers
 * that already hold a Scheduler can also call newInstance directly.
 */
package com.vallelix.storage.repository.featured;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeaturedRepository_Factory implements Factory<FeaturedRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public FeaturedRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeaturedRepository get() {
    return newInstance(schedulerProvider.get());
  }

  public static FeaturedRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new FeaturedRepository_Factory(schedulerProvider);
  }

  public static FeaturedRepository newInstance(Scheduler scheduler) {
    return new FeaturedRepository(scheduler);
  }
}
