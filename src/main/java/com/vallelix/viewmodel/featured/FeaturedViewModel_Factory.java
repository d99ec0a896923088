/*
 * Creates FeaturedViewModel instances for Dagger: get() pulls the interactor and two schedulers
 * from the stored providers and passes them to newInstance, which calls the view model constructor
 * and so gives a new view model per call.
 */
package com.vallelix.viewmodel.featured;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeaturedViewModel_Factory implements Factory<FeaturedViewModel> {
  private final Provider<FeaturedInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Has the same Scheduler type as uiSchedulerProvider, so only argument position distinguishes
   * the reduce scheduler, which must stay third.
   */
  private final Provider<Scheduler> reduceSchedulerProvider;

  public FeaturedViewModel_Factory(Provider<FeaturedInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
  }

  @Override
  public FeaturedViewModel get() {
    // The interactor is resolved first, then the UI scheduler and then the reduce scheduler.
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), reduceSchedulerProvider.get());
  }

  public static FeaturedViewModel_Factory create(
      Provider<FeaturedInteractor> interactorProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> reduceSchedulerProvider) {
    return new FeaturedViewModel_Factory(interactorProvider, uiSchedulerProvider, reduceSchedulerProvider);
  }

  public static FeaturedViewModel newInstance(FeaturedInteractor interactor, Scheduler uiScheduler,
      Scheduler reduceScheduler) {
    return new FeaturedViewModel(interactor, uiScheduler, reduceScheduler);
  }
}
