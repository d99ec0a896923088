/*
 * Supplies SettingsRepository objects to Dagger from an RxJava Scheduler provider.
 * UserSettingsRepository_Factory can take this factory as its SettingsRepository provider.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Scheduler> ioSchedulerProvider;

  public SettingsRepository_Factory(Provider<Scheduler> ioSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public SettingsRepository get() {
    // Resolves the scheduler on each call and returns a new SettingsRepository every time. No
    // instance is cached in this factory.
    return new SettingsRepository(ioSchedulerProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<Scheduler> ioSchedulerProvider) {
    return new SettingsRepository_Factory(ioSchedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static SettingsRepository newInstance(Scheduler ioScheduler) {
    return new SettingsRepository(ioScheduler);
  }
}
