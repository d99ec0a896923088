/*
 * Supplies DBUpdateTrigger objects to Dagger from a Scheduler provider. The trigger is in turn a
 * constructor argument of the comments, group, message, timeline and user repositories built by
 * factories in this package.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DBUpdateTrigger_Factory implements Factory<DBUpdateTrigger> {
  private final Provider<Scheduler> schedulerProvider;

  public DBUpdateTrigger_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DBUpdateTrigger get() {
    // Each call builds a new trigger. This class keeps no instance of its own.
    return new DBUpdateTrigger(schedulerProvider.get());
  }

  public static DBUpdateTrigger_Factory create(Provider<Scheduler> schedulerProvider) {
    return new DBUpdateTrigger_Factory(schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static DBUpdateTrigger newInstance(Scheduler scheduler) {
    return new DBUpdateTrigger(scheduler);
  }
}
