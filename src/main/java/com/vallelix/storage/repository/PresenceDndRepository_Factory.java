/*
 * Supplies PresenceDndRepository objects to Dagger, each holding a Scheduler taken from the stored
 * provider.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PresenceDndRepository_Factory implements Factory<PresenceDndRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public PresenceDndRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PresenceDndRepository get() {
    // Resolves the scheduler on every call and wraps it in a new repository. This factory keeps no
    // earlier repository, so sharing one instance depends on how the binding is scoped.
    return new PresenceDndRepository(schedulerProvider.get());
  }

  public static PresenceDndRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new PresenceDndRepository_Factory(schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static PresenceDndRepository newInstance(Scheduler scheduler) {
    return new PresenceDndRepository(scheduler);
  }
}
