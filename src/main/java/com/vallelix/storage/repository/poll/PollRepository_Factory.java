/*
 * Supplies PollRepository instances to Dagger from three providers. create wraps them, get
 * resolves each one on every call and builds a new repository, and newInstance builds one from
 * values already resolved. No instance is cached here.
 */
package com.vallelix.storage.repository.poll;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a PollRepository from a database handler, an update trigger and a scheduler, each fetched
 * once per get().
 */
public final class PollRepository_Factory implements Factory<PollRepository> {
  /**
   * The three providers are read only in get and are never called when the factory is constructed.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PollRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PollRepository get() {
    // Arguments follow the constructor order: database handler, update trigger, scheduler.
    return new PollRepository(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), schedulerProvider.get());
  }

  public static PollRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    // Equivalent to the public constructor.
    return new PollRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static PollRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger, Scheduler scheduler) {
    // get calls the constructor itself rather than going through this method, so a change to the
    // repository's constructor must be made in both places.
    return new PollRepository(dbHandler, dbUpdateTrigger, scheduler);
  }
}
