/*
 * Supplies FeatureAnnouncementsViewModel instances built from an interactor provider and two
 * scheduler providers, one named for the UI and one for reducing. Both scheduler providers have
 * the type Provider<Scheduler>, so only their position in the constructor, create and newInstance
 * tells them apart. Swapping them still compiles but hands the view model the wrong scheduler.
 */
package com.vallelix.ui.activities.featureannouncements;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeatureAnnouncementsViewModel_Factory implements Factory<FeatureAnnouncementsViewModel> {
  private final Provider<FeatureAnnouncementsInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> reduceSchedulerProvider;

  public FeatureAnnouncementsViewModel_Factory(Provider<FeatureAnnouncementsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
  }

  /**
   * Resolves all three providers on every call and returns a newly constructed view model.
   */
  @Override
  public FeatureAnnouncementsViewModel get() {
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), reduceSchedulerProvider.get());
  }

  public static FeatureAnnouncementsViewModel_Factory create(
      Provider<FeatureAnnouncementsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    return new FeatureAnnouncementsViewModel_Factory(interactorProvider, uiSchedulerProvider, reduceSchedulerProvider);
  }

  public static FeatureAnnouncementsViewModel newInstance(
      FeatureAnnouncementsInteractor interactor, Scheduler uiScheduler,
      Scheduler reduceScheduler) {
    return new FeatureAnnouncementsViewModel(interactor, uiScheduler, reduceScheduler);
  }
}
