/*
 * Supplies GroupRepository objects to Dagger from providers for the database handler, the update
 * trigger and a Scheduler. The constructor and create() only hold the three providers. get() pulls
 * one value from each, handler first, and passes them to a new repository. newInstance() skips the
 * providers and uses values the caller supplies.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  /**
   * The IDBHandler interface keeps groups only for the active network, so the repository works on
   * that network's data.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GroupRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GroupRepository get() {
    // The three providers are queried in parameter order on each call, and each call yields a new
    // GroupRepository. None of the fetched values is kept in this factory.
    return new GroupRepository(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), schedulerProvider.get());
  }

  public static GroupRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    return new GroupRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static GroupRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger, Scheduler scheduler) {
    return new GroupRepository(dbHandler, dbUpdateTrigger, scheduler);
  }
}
