/*
 * Supplies TimelineRepository objects to Dagger from providers of an IDBHandler, a DBUpdateTrigger
 * and a Scheduler. The constructor and create() store the providers and resolve nothing. get()
 * asks each provider once, handler first, and constructs a new repository. newInstance() takes the
 * three objects directly.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TimelineRepository_Factory implements Factory<TimelineRepository> {
  /**
   * Through IDBHandler the repository can read timeline messages per container, with the pinned
   * message first on a network timeline.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public TimelineRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TimelineRepository get() {
    // Arguments are resolved left to right on every call, and every call yields a separate
    // TimelineRepository.
    return new TimelineRepository(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), schedulerProvider.get());
  }

  public static TimelineRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    return new TimelineRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static TimelineRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger, Scheduler scheduler) {
    return new TimelineRepository(dbHandler, dbUpdateTrigger, scheduler);
  }
}
