/*
 * Supplies GroupNotificationSettingsViewModel objects to Dagger from the group notification
 * interactor, a NotificationSettingMapper from the activities settings package, and two Scheduler
 * values. The constructor and create keep the providers as given; get reads each one once per call
 * and passes the values through newInstance to the view model constructor. Unlike the
 * event-reminder view model factories, the interactor comes first and the mapper second here,
 * matching this view model's own constructor.
 */
package com.vallelix.ui.fragments.settings.notification.group;

import com.vallelix.ui.activities.settings.notification.NotificationSettingMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupNotificationSettingsViewModel_Factory implements Factory<GroupNotificationSettingsViewModel> {
  private final Provider<GroupNotificationSettingsInteractor> interactorProvider;

  private final Provider<NotificationSettingMapper> notificationSettingMapperProvider;

  private final Provider<Scheduler> uischedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public GroupNotificationSettingsViewModel_Factory(
      Provider<GroupNotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> notificationSettingMapperProvider,
      Provider<Scheduler> uischedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.notificationSettingMapperProvider = notificationSettingMapperProvider;
    this.uischedulerProvider = uischedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public GroupNotificationSettingsViewModel get() {
    // uischedulerProvider goes third and computationSchedulerProvider fourth. Both are Scheduler,
    // so swapping them would still compile and would give each the other's role.
    return newInstance(interactorProvider.get(), notificationSettingMapperProvider.get(), uischedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static GroupNotificationSettingsViewModel_Factory create(
      Provider<GroupNotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> notificationSettingMapperProvider,
      Provider<Scheduler> uischedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    return new GroupNotificationSettingsViewModel_Factory(interactorProvider, notificationSettingMapperProvider, uischedulerProvider, computationSchedulerProvider);
  }

  public static GroupNotificationSettingsViewModel newInstance(
      GroupNotificationSettingsInteractor interactor,
      NotificationSettingMapper notificationSettingMapper, Scheduler uischeduler,
      Scheduler computationScheduler) {
    return new GroupNotificationSettingsViewModel(interactor, notificationSettingMapper, uischeduler, computationScheduler);
  }
}
