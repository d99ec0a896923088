/*
 * Supplies MessageRepository objects to Dagger from an IDBHandler provider, a DBUpdateTrigger
 * provider and a Scheduler provider. The constructor and create() only keep the providers. Values
 * are fetched only when get() runs, one from each provider in that order, and go into a new
 * repository. newInstance() builds a repository straight from ready objects.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public MessageRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageRepository get() {
    // Each call resolves handler, trigger and scheduler left to right and returns a fresh
    // MessageRepository. A null provider fails here with a NullPointerException rather than at
    // construction.
    return new MessageRepository(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), schedulerProvider.get());
  }

  public static MessageRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    return new MessageRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static MessageRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger, Scheduler scheduler) {
    return new MessageRepository(dbHandler, dbUpdateTrigger, scheduler);
  }
}
