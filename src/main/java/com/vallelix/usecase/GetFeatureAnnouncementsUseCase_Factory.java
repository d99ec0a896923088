/*
 * Supplies GetFeatureAnnouncementsUseCase objects to Dagger, combining a
 * FeatureAnnouncementRepository with an AnnouncementsService. The factory only stores the two
 * providers. get resolves them when it is called, and newInstance builds a new use case from the
 * results, so this class shares no use case between calls.
 */
package com.vallelix.usecase;

import com.vallelix.api.AnnouncementsService;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeatureAnnouncementsUseCase_Factory implements
    Factory<GetFeatureAnnouncementsUseCase> {
  private final Provider<FeatureAnnouncementRepository> announcementRepositoryProvider;

  private final Provider<AnnouncementsService> announcementsServiceProvider;

  public GetFeatureAnnouncementsUseCase_Factory(
      Provider<FeatureAnnouncementRepository> announcementRepositoryProvider,
      Provider<AnnouncementsService> announcementsServiceProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.announcementsServiceProvider = announcementsServiceProvider;
  }

  @Override
  public GetFeatureAnnouncementsUseCase get() {
    // Repository first, service second; newInstance and the use case constructor must keep this
    // order.
    return newInstance(announcementRepositoryProvider.get(), announcementsServiceProvider.get());
  }

  public static GetFeatureAnnouncementsUseCase_Factory create(
      Provider<FeatureAnnouncementRepository> announcementRepositoryProvider,
      Provider<AnnouncementsService> announcementsServiceProvider) {
    return new GetFeatureAnnouncementsUseCase_Factory(announcementRepositoryProvider,
        announcementsServiceProvider);
  }

  public static GetFeatureAnnouncementsUseCase newInstance(
      FeatureAnnouncementRepository announcementRepository,
      AnnouncementsService announcementsService) {
    return new GetFeatureAnnouncementsUseCase(announcementRepository, announcementsService);
  }
}
