/*
 * Supplies PrivacySettingsViewModel objects for Dagger. It combines a provider of the privacy
 * interactor with two Scheduler providers, named ui and reduce. Each get() resolves all three
 * providers and builds a new view model through newInstance.
 */
package com.vallelix.viewmodel.privacy;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
  private final Provider<PrivacySettingsInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> reduceSchedulerProvider;

  /**
   * Both scheduler parameters have the same type, Provider<Scheduler>. Swapping
   * uiSchedulerProvider and reduceSchedulerProvider here or in create would still compile, but the
   * view model would get the wrong scheduler for each role.
   */
  public PrivacySettingsViewModel_Factory(Provider<PrivacySettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    // The interactor is resolved first, then the ui scheduler, then the reduce scheduler. A new
    // view model is built on every call.
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), reduceSchedulerProvider.get());
  }

  public static PrivacySettingsViewModel_Factory create(
      Provider<PrivacySettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    return new PrivacySettingsViewModel_Factory(interactorProvider, uiSchedulerProvider, reduceSchedulerProvider);
  }

  public static PrivacySettingsViewModel newInstance(PrivacySettingsInteractor interactor,
      Scheduler uiScheduler, Scheduler reduceScheduler) {
    return new PrivacySettingsViewModel(interactor, uiScheduler, reduceScheduler);
  }
}
