/*
 * Supplies DefaultEventReminderSettingsViewModel objects to Dagger by combining a
 * reminder-settings mapper, the default-settings interactor and two Scheduler values. The
 * providers are stored at construction and only read in get, which forwards one value from each to
 * newInstance and so to the view model constructor. Any Provider of the interactor fits the second
 * slot, including a DefaultEventReminderSettingsInteractor_Factory, which yields a new interactor
 * on every call.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings;

import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultEventReminderSettingsViewModel_Factory implements Factory<DefaultEventReminderSettingsViewModel> {
  private final Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider;

  private final Provider<DefaultEventReminderSettingsInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> reduceSchedulerProvider;

  public DefaultEventReminderSettingsViewModel_Factory(
      Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider,
      Provider<DefaultEventReminderSettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    this.eventReminderSettingsMapperProvider = eventReminderSettingsMapperProvider;
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
  }

  @Override
  public DefaultEventReminderSettingsViewModel get() {
    // uiSchedulerProvider feeds the third argument and reduceSchedulerProvider the fourth. Both
    // are Scheduler, so swapping them here or in the constructor call would still compile, but
    // each scheduler would be handed to the other's role.
    return newInstance(eventReminderSettingsMapperProvider.get(), interactorProvider.get(), uiSchedulerProvider.get(), reduceSchedulerProvider.get());
  }

  public static DefaultEventReminderSettingsViewModel_Factory create(
      Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider,
      Provider<DefaultEventReminderSettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    return new DefaultEventReminderSettingsViewModel_Factory(eventReminderSettingsMapperProvider, interactorProvider, uiSchedulerProvider, reduceSchedulerProvider);
  }

  public static DefaultEventReminderSettingsViewModel newInstance(
      EventReminderSettingsMapper eventReminderSettingsMapper,
      DefaultEventReminderSettingsInteractor interactor, Scheduler uiScheduler,
      Scheduler reduceScheduler) {
    return new DefaultEventReminderSettingsViewModel(eventReminderSettingsMapper, interactor, uiScheduler, reduceScheduler);
  }
}
