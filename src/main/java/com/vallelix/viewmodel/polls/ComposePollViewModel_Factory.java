/*
 * Builds ComposePollViewModel for dagger through its Factory interface. The constructor only
 * stores the three providers. Each get call reads them in order and hands the values to
 * newInstance, the one place that calls the view model's constructor.
 */
package com.vallelix.viewmodel.polls;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComposePollViewModel_Factory implements Factory<ComposePollViewModel> {
  private final Provider<ComposePollInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public ComposePollViewModel_Factory(Provider<ComposePollInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public ComposePollViewModel get() {
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static ComposePollViewModel_Factory create(
      Provider<ComposePollInteractor> interactorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new ComposePollViewModel_Factory(interactorProvider, uiSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * Both Scheduler parameters share one type, so only their position tells the UI scheduler from
   * the computation one. Swapping the arguments compiles without error yet swaps the two
   * schedulers' roles.
   */
  public static ComposePollViewModel newInstance(ComposePollInteractor interactor,
      Scheduler uiScheduler, Scheduler computationScheduler) {
    return new ComposePollViewModel(interactor, uiScheduler, computationScheduler);
  }
}
