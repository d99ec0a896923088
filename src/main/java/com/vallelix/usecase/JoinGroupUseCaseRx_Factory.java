/*
 * Builds JoinGroupUseCaseRx objects for Dagger from four providers: the group repository, the
 * database handler, the VallelixService API and an RxJava Scheduler. Each get() resolves all four
 * and passes them to newInstance, which calls the constructor with them in that order.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class JoinGroupUseCaseRx_Factory implements Factory<JoinGroupUseCaseRx> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<VallelixService> apiProvider;

  /**
   * The Scheduler is a plain dependency, so whichever scheduler the graph binds for this type is
   * the one the use case receives.
   */
  private final Provider<Scheduler> schedulerProvider;

  public JoinGroupUseCaseRx_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<VallelixService> apiProvider,
      Provider<Scheduler> schedulerProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JoinGroupUseCaseRx get() {
    return newInstance(groupRepositoryProvider.get(), dbHandlerProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static JoinGroupUseCaseRx_Factory create(Provider<GroupRepository> groupRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<VallelixService> apiProvider,
      Provider<Scheduler> schedulerProvider) {
    return new JoinGroupUseCaseRx_Factory(groupRepositoryProvider, dbHandlerProvider, apiProvider, schedulerProvider);
  }

  public static JoinGroupUseCaseRx newInstance(GroupRepository groupRepository,
      IDBHandler dbHandler, VallelixService api, Scheduler scheduler) {
    // The order here is repository, handler, API, scheduler; LeaveGroupUseCaseRx takes the handler
    // first, so calls to the two factories cannot share one argument list.
    return new JoinGroupUseCaseRx(groupRepository, dbHandler, api, scheduler);
  }
}
