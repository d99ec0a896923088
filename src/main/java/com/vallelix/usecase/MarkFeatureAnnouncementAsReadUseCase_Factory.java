/*
 * Creates MarkFeatureAnnouncementAsReadUseCase objects from an AnnouncementsService supplied
 * through a Provider. create() and the constructor only store the provider; the service is fetched
 * later, on each get(), and passed to newInstance. newInstance can also build the use case
 * directly from a ready service, with no provider.
 */
package com.vallelix.usecase;

import com.vallelix.api.AnnouncementsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkFeatureAnnouncementAsReadUseCase_Factory implements Factory<MarkFeatureAnnouncementAsReadUseCase> {
  private final Provider<AnnouncementsService> announcementsServiceProvider;

  public MarkFeatureAnnouncementAsReadUseCase_Factory(
      Provider<AnnouncementsService> announcementsServiceProvider) {
    this.announcementsServiceProvider = announcementsServiceProvider;
  }

  @Override
  public MarkFeatureAnnouncementAsReadUseCase get() {
    return newInstance(announcementsServiceProvider.get());
  }

  public static MarkFeatureAnnouncementAsReadUseCase_Factory create(
      Provider<AnnouncementsService> announcementsServiceProvider) {
    return new MarkFeatureAnnouncementAsReadUseCase_Factory(announcementsServiceProvider);
  }

  public static MarkFeatureAnnouncementAsReadUseCase newInstance(
      AnnouncementsService announcementsService) {
    return new MarkFeatureAnnouncementAsReadUseCase(announcementsService);
  }
}
