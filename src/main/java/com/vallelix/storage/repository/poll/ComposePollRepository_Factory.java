/*
 * Supplies ComposePollRepository instances. get resolves the scheduler provider and forwards the
 * value through newInstance to the constructor, while create only wraps the provider.
 */
package com.vallelix.storage.repository.poll;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for ComposePollRepository; each get() builds a new instance with the scheduler resolved from
 * its provider at that moment.
 */
public final class ComposePollRepository_Factory implements Factory<ComposePollRepository> {
  /**
   * Kept as a provider rather than a scheduler, so the value is fetched again on each get.
   */
  private final Provider<Scheduler> schedulerProvider;

  public ComposePollRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ComposePollRepository get() {
    return newInstance(schedulerProvider.get());
  }

  public static ComposePollRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new ComposePollRepository_Factory(schedulerProvider);
  }

  public static ComposePollRepository newInstance(Scheduler scheduler) {
    // Any caller that already holds a Scheduler can use this without Dagger.
    return new ComposePollRepository(scheduler);
  }
}
