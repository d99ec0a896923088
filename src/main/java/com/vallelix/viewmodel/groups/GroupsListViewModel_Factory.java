/*
 * Produces GroupsListViewModel objects for Dagger from three providers: the interactor, a UI
 * scheduler and a reduce scheduler. get() resolves them and builds a new view model on each call,
 * while newInstance() takes the values directly.
 */
package com.vallelix.viewmodel.groups;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupsListViewModel_Factory implements Factory<GroupsListViewModel> {
  private final Provider<GroupsListInteractor> interactorProvider;

  /**
   * uischedulerProvider and reduceSchedulerProvider are both Provider<Scheduler>, so parameter
   * order alone decides which scheduler the view model uses for UI work and which it uses for
   * reducing.
   */
  private final Provider<Scheduler> uischedulerProvider;

  private final Provider<Scheduler> reduceSchedulerProvider;

  public GroupsListViewModel_Factory(
      Provider<GroupsListInteractor> interactorProvider,
      Provider<Scheduler> uischedulerProvider,
      Provider<Scheduler> reduceSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uischedulerProvider = uischedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
  }

  @Override
  public GroupsListViewModel get() {
    return new GroupsListViewModel(
        interactorProvider.get(), uischedulerProvider.get(), reduceSchedulerProvider.get());
  }

  public static GroupsListViewModel_Factory create(
      Provider<GroupsListInteractor> interactorProvider,
      Provider<Scheduler> uischedulerProvider,
      Provider<Scheduler> reduceSchedulerProvider) {
    return new GroupsListViewModel_Factory(
        interactorProvider, uischedulerProvider, reduceSchedulerProvider);
  }

  public static GroupsListViewModel newInstance(
      GroupsListInteractor interactor, Scheduler uiScheduler, Scheduler reduceScheduler) {
    return new GroupsListViewModel(interactor, uiScheduler, reduceScheduler);
  }
}
