/*
 * Supplies NotificationSettingsViewModel instances. get() resolves the interactor, the mapper and
 * the two schedulers and passes them to newInstance, which calls the constructor. Each get()
 * builds a new view model, because this class keeps no instance.
 */
package com.vallelix.ui.activities.settings.notification;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationSettingsViewModel: interactor, mapper, UI scheduler and
 * computation scheduler, in constructor order.
 */
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationSettingsInteractor> interactorProvider;

  private final Provider<NotificationSettingMapper> notificationSettingMapperProvider;

  /**
   * uiSchedulerProvider and computationSchedulerProvider have the same type, so the compiler
   * cannot catch them swapped. In every argument list below, their order must match the
   * constructor's: uiScheduler, then computationScheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<NotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> notificationSettingMapperProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.notificationSettingMapperProvider = notificationSettingMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(interactorProvider.get(), notificationSettingMapperProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<NotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> notificationSettingMapperProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    return new NotificationSettingsViewModel_Factory(interactorProvider, notificationSettingMapperProvider, uiSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * Skips the providers for callers that hold the four values. The two Scheduler arguments are
   * told apart only by position.
   */
  public static NotificationSettingsViewModel newInstance(
      NotificationSettingsInteractor interactor,
      NotificationSettingMapper notificationSettingMapper, Scheduler uiScheduler,
      Scheduler computationScheduler) {
    return new NotificationSettingsViewModel(interactor, notificationSettingMapper, uiScheduler, computationScheduler);
  }
}
