/*
 * Supplies CommentsRepository objects to Dagger from three providers: an IDBHandler, a
 * DBUpdateTrigger and an RxJava Scheduler. The constructor and create() only store them. get()
 * resolves all three in that order on each call and hands them to a new repository. newInstance()
 * builds one directly from ready values.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Because a Dagger Factory is also a Provider, DBUpdateTrigger_Factory can fill this slot.
   */
  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public CommentsRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public CommentsRepository get() {
    // Each call creates a separate CommentsRepository. A null provider throws here, not in the
    // constructor.
    return new CommentsRepository(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), ioSchedulerProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new CommentsRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, ioSchedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static CommentsRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger, Scheduler ioScheduler) {
    return new CommentsRepository(dbHandler, dbUpdateTrigger, ioScheduler);
  }
}
