/*
 * Assembles SelectUsersInteractor objects for Dagger from five providers: a load-users use case, a
 * get-users use case, a user repository and two schedulers named io and computation. create keeps
 * the providers. Each get() resolves all five in declaration order and passes the values to
 * newInstance, which invokes the interactor constructor with matching positions.
 */
package com.vallelix.viewmodel.selectusers;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.GetUsersUseCaseRx;
import com.vallelix.usecase.LoadUsersUseCaseRx;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SelectUsersInteractor_Factory implements Factory<SelectUsersInteractor> {
  private final Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider;

  private final Provider<GetUsersUseCaseRx> getUsersUseCaseRxProvider;

  private final Provider<UserRepository> usersRepositoryProvider;

  /**
   * The io and computation scheduler providers have the same type, Provider<Scheduler>. Their
   * roles depend only on argument position across the constructor, create and newInstance.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Swapping the last two arguments would still compile but would reverse the interactor's io and
   * computation schedulers.
   */
  public SelectUsersInteractor_Factory(Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider,
      Provider<GetUsersUseCaseRx> getUsersUseCaseRxProvider,
      Provider<UserRepository> usersRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.loadUsersUseCaseRxProvider = loadUsersUseCaseRxProvider;
    this.getUsersUseCaseRxProvider = getUsersUseCaseRxProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public SelectUsersInteractor get() {
    // Arguments are evaluated left to right, so the load use case is resolved first and the
    // computation scheduler last. Each call produces a separate interactor instance.
    return newInstance(loadUsersUseCaseRxProvider.get(), getUsersUseCaseRxProvider.get(), usersRepositoryProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static SelectUsersInteractor_Factory create(
      Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider,
      Provider<GetUsersUseCaseRx> getUsersUseCaseRxProvider,
      Provider<UserRepository> usersRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new SelectUsersInteractor_Factory(loadUsersUseCaseRxProvider, getUsersUseCaseRxProvider, usersRepositoryProvider, ioSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * This gives a direct way to build an interactor from ready values, skipping the providers. The
   * argument order is the same as the constructor's.
   */
  public static SelectUsersInteractor newInstance(LoadUsersUseCaseRx loadUsersUseCaseRx,
      GetUsersUseCaseRx getUsersUseCaseRx, UserRepository usersRepository, Scheduler ioScheduler,
      Scheduler computationScheduler) {
    return new SelectUsersInteractor(loadUsersUseCaseRx, getUsersUseCaseRx, usersRepository, ioScheduler, computationScheduler);
  }
}
