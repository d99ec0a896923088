/*
 * Supplies RecipientsRepository objects to Dagger, each holding a Scheduler taken from the stored
 * provider.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RecipientsRepository_Factory implements Factory<RecipientsRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public RecipientsRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecipientsRepository get() {
    // The provider is read here rather than in the constructor. Each call therefore creates a new
    // RecipientsRepository with the Scheduler available at that time.
    return new RecipientsRepository(schedulerProvider.get());
  }

  public static RecipientsRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new RecipientsRepository_Factory(schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static RecipientsRepository newInstance(Scheduler scheduler) {
    return new RecipientsRepository(scheduler);
  }
}
