/*
 * Supplies FilesRepository objects to Dagger, built around an RxJava Scheduler from the stored
 * provider.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FilesRepository_Factory implements Factory<FilesRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public FilesRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FilesRepository get() {
    // The scheduler is looked up on each call and never cached here. Every get() returns a
    // distinct FilesRepository, even when the provider hands back the same Scheduler.
    return new FilesRepository(schedulerProvider.get());
  }

  public static FilesRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new FilesRepository_Factory(schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static FilesRepository newInstance(Scheduler scheduler) {
    return new FilesRepository(scheduler);
  }
}
