/*
 * Produces SelectUsersViewModel objects for Dagger. It combines a provider of the select-users
 * interactor with ui and computation Scheduler providers. Each get() resolves all three and hands
 * them to newInstance, which builds a new view model.
 */
package com.vallelix.viewmodel.selectusers;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SelectUsersViewModel_Factory implements Factory<SelectUsersViewModel> {
  private final Provider<SelectUsersInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The ui and computation providers share a type. Swapping them here or in create compiles but
   * gives the view model each scheduler in the other's role.
   */
  public SelectUsersViewModel_Factory(Provider<SelectUsersInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public SelectUsersViewModel get() {
    // Providers are queried in order: interactor, ui scheduler, computation scheduler. A fresh
    // view model is returned on every call.
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static SelectUsersViewModel_Factory create(
      Provider<SelectUsersInteractor> interactorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new SelectUsersViewModel_Factory(interactorProvider, uiSchedulerProvider, computationSchedulerProvider);
  }

  public static SelectUsersViewModel newInstance(SelectUsersInteractor interactor,
      Scheduler uiScheduler, Scheduler computationScheduler) {
    return new SelectUsersViewModel(interactor, uiScheduler, computationScheduler);
  }
}
