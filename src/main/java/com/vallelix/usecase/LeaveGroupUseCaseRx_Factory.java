/*
 * Builds LeaveGroupUseCaseRx objects for Dagger from providers of the database handler, the group
 * repository, the VallelixService API and an RxJava Scheduler; get() resolves all of them and
 * newInstance constructs a new use case with them.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LeaveGroupUseCaseRx_Factory implements Factory<LeaveGroupUseCaseRx> {
  /**
   * Held first because this use case's constructor takes the handler before the repository, unlike
   * JoinGroupUseCaseRx.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<VallelixService> apiProvider;

  private final Provider<Scheduler> schedulerProvider;

  public LeaveGroupUseCaseRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<VallelixService> apiProvider,
      Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LeaveGroupUseCaseRx get() {
    // All four providers are queried on each call, in constructor order: handler, repository, API,
    // scheduler.
    return newInstance(dbHandlerProvider.get(), groupRepositoryProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static LeaveGroupUseCaseRx_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<VallelixService> apiProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LeaveGroupUseCaseRx_Factory(dbHandlerProvider, groupRepositoryProvider, apiProvider, schedulerProvider);
  }

  public static LeaveGroupUseCaseRx newInstance(IDBHandler dbHandler,
      GroupRepository groupRepository, VallelixService api, Scheduler scheduler) {
    return new LeaveGroupUseCaseRx(dbHandler, groupRepository, api, scheduler);
  }
}
