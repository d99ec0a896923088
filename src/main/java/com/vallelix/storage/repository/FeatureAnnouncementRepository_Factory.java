/*
 * Supplies FeatureAnnouncementRepository objects to Dagger from a Scheduler provider. The
 * constructor and create() just store the provider, get() resolves it, and newInstance() takes a
 * ready Scheduler.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeatureAnnouncementRepository_Factory implements Factory<FeatureAnnouncementRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public FeatureAnnouncementRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeatureAnnouncementRepository get() {
    // Builds a new repository on every call. A null provider shows up as a NullPointerException
    // only at this point.
    return new FeatureAnnouncementRepository(schedulerProvider.get());
  }

  public static FeatureAnnouncementRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new FeatureAnnouncementRepository_Factory(schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static FeatureAnnouncementRepository newInstance(Scheduler scheduler) {
    return new FeatureAnnouncementRepository(scheduler);
  }
}
