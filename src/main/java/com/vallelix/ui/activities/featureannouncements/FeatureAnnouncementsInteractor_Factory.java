/*
 * Builds FeatureAnnouncementsInteractor objects from three injected providers: a feature
 * announcement repository, a use case for marking an announcement as read, and a scheduler named
 * for IO. The constructor and the static create method only store the providers, and nothing is
 * resolved until get is called. get asks each provider for a value in argument order and passes
 * the three values to newInstance, so every get call constructs a fresh interactor.
 */
package com.vallelix.ui.activities.featureannouncements;

import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.usecase.MarkFeatureAnnouncementAsReadUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeatureAnnouncementsInteractor_Factory implements Factory<FeatureAnnouncementsInteractor> {
  private final Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private final Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public FeatureAnnouncementsInteractor_Factory(
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.featureAnnouncementRepositoryProvider = featureAnnouncementRepositoryProvider;
    this.markFeatureAnnouncementAsReadUseCaseProvider = markFeatureAnnouncementAsReadUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Each call builds a new interactor. Whether the three dependencies are shared between calls
   * depends on what the providers themselves return.
   */
  @Override
  public FeatureAnnouncementsInteractor get() {
    return newInstance(featureAnnouncementRepositoryProvider.get(), markFeatureAnnouncementAsReadUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  public static FeatureAnnouncementsInteractor_Factory create(
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new FeatureAnnouncementsInteractor_Factory(featureAnnouncementRepositoryProvider, markFeatureAnnouncementAsReadUseCaseProvider, ioSchedulerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build an interactor directly, without going
   * through providers.
   */
  public static FeatureAnnouncementsInteractor newInstance(
      FeatureAnnouncementRepository featureAnnouncementRepository,
      MarkFeatureAnnouncementAsReadUseCase markFeatureAnnouncementAsReadUseCase,
      Scheduler ioScheduler) {
    return new FeatureAnnouncementsInteractor(featureAnnouncementRepository, markFeatureAnnouncementAsReadUseCase, ioScheduler);
  }
}
