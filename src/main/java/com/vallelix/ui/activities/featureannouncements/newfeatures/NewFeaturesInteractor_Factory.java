/*
 * Builds NewFeaturesInteractor objects from providers of a use case that gets feature
 * announcements, an announcement repository, and two schedulers, one named for IO and one for
 * timers. The providers are stored at construction or through create and are resolved only inside
 * get. get reads them in argument order and forwards the values to newInstance, so each get yields
 * a new interactor.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures;

import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.usecase.GetFeatureAnnouncementsUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NewFeaturesInteractor_Factory implements Factory<NewFeaturesInteractor> {
  private final Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider;

  private final Provider<FeatureAnnouncementRepository> announcementsRepositoryProvider;

  /**
   * This provider and the timer scheduler provider have the same type, so only their order in the
   * constructor, create and newInstance keeps them apart. Swapping the arguments still compiles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  public NewFeaturesInteractor_Factory(
      Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider,
      Provider<FeatureAnnouncementRepository> announcementsRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> timerSchedulerProvider) {
    this.getFeatureAnnouncementsUseCaseProvider = getFeatureAnnouncementsUseCaseProvider;
    this.announcementsRepositoryProvider = announcementsRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
  }

  @Override
  public NewFeaturesInteractor get() {
    return newInstance(getFeatureAnnouncementsUseCaseProvider.get(), announcementsRepositoryProvider.get(), ioSchedulerProvider.get(), timerSchedulerProvider.get());
  }

  public static NewFeaturesInteractor_Factory create(
      Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider,
      Provider<FeatureAnnouncementRepository> announcementsRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> timerSchedulerProvider) {
    return new NewFeaturesInteractor_Factory(getFeatureAnnouncementsUseCaseProvider, announcementsRepositoryProvider, ioSchedulerProvider, timerSchedulerProvider);
  }

  /**
   * Builds an interactor straight from already resolved dependencies, bypassing the providers.
   */
  public static NewFeaturesInteractor newInstance(
      GetFeatureAnnouncementsUseCase getFeatureAnnouncementsUseCase,
      FeatureAnnouncementRepository announcementsRepository, Scheduler ioScheduler,
      Scheduler timerScheduler) {
    return new NewFeaturesInteractor(getFeatureAnnouncementsUseCase, announcementsRepository, ioScheduler, timerScheduler);
  }
}
