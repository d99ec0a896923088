/*
 * Supplies NewFeaturesViewModel instances from an interactor provider plus UI and reduce scheduler
 * providers. Each get resolves all three and hands them to newInstance. Because both schedulers
 * arrive as Provider<Scheduler>, argument order alone decides which one becomes the UI scheduler
 * and which the reduce scheduler.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NewFeaturesViewModel_Factory implements Factory<NewFeaturesViewModel> {
  private final Provider<NewFeaturesInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> reduceSchedulerProvider;

  public NewFeaturesViewModel_Factory(Provider<NewFeaturesInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
  }

  /**
   * No instance is cached here, so repeated calls return distinct view models.
   */
  @Override
  public NewFeaturesViewModel get() {
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), reduceSchedulerProvider.get());
  }

  public static NewFeaturesViewModel_Factory create(
      Provider<NewFeaturesInteractor> interactorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> reduceSchedulerProvider) {
    return new NewFeaturesViewModel_Factory(interactorProvider, uiSchedulerProvider, reduceSchedulerProvider);
  }

  /**
   * Constructs the view model directly from resolved values, for callers that do not hold
   * providers.
   */
  public static NewFeaturesViewModel newInstance(NewFeaturesInteractor interactor,
      Scheduler uiScheduler, Scheduler reduceScheduler) {
    return new NewFeaturesViewModel(interactor, uiScheduler, reduceScheduler);
  }
}
