/*
 * Assembles GroupOptionsViewModel objects from four injected dependencies: the interactor, two
 * Schedulers and the mapper. The constructor keeps only providers, so nothing is resolved until
 * get(). That method pulls one value from each provider and forwards them through newInstance to
 * the view model constructor.
 */
package com.vallelix.ui.fragments.options.group;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupOptionsViewModel_Factory implements Factory<GroupOptionsViewModel> {
  private final Provider<GroupOptionsInteractor> interactorProvider;

  /**
   * The UI and computation schedulers share the type Provider<Scheduler>, so only their parameter
   * position tells them apart. Swapping them in a constructor or create() call still compiles but
   * hands each scheduler to the other role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<GroupOptionsMapper> groupOptionsMapperProvider;

  public GroupOptionsViewModel_Factory(Provider<GroupOptionsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<GroupOptionsMapper> groupOptionsMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.groupOptionsMapperProvider = groupOptionsMapperProvider;
  }

  @Override
  public GroupOptionsViewModel get() {
    // Resolves all four providers on every call, so each call returns a separate view model.
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), groupOptionsMapperProvider.get());
  }

  public static GroupOptionsViewModel_Factory create(
      Provider<GroupOptionsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<GroupOptionsMapper> groupOptionsMapperProvider) {
    return new GroupOptionsViewModel_Factory(interactorProvider, uiSchedulerProvider, computationSchedulerProvider, groupOptionsMapperProvider);
  }

  public static GroupOptionsViewModel newInstance(GroupOptionsInteractor interactor,
      Scheduler uiScheduler, Scheduler computationScheduler,
      GroupOptionsMapper groupOptionsMapper) {
    return new GroupOptionsViewModel(interactor, uiScheduler, computationScheduler, groupOptionsMapper);
  }
}
