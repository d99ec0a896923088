/*
 * Builds DefaultEventReminderSettingsInteractor instances for Dagger from four providers: a load
 * use case, the default-reminders repository, a set use case and a Scheduler. The constructor and
 * the static create only store the providers, and nothing is resolved until get is called. get
 * pulls one value from each provider and hands them to newInstance, the one place that calls the
 * interactor constructor. newInstance can also be called directly with ready objects, with no
 * providers involved.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings;

import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.SetDefaultEventReminderUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultEventReminderSettingsInteractor_Factory implements Factory<DefaultEventReminderSettingsInteractor> {
  private final Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider;

  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private final Provider<SetDefaultEventReminderUseCase> setDefaultEventReminderUseCaseProvider;

  /**
   * This is a plain Scheduler provider, so it reaches the ioScheduler constructor slot only by its
   * position. Any other Scheduler provider passed here would still compile and would reach the
   * interactor in its place.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public DefaultEventReminderSettingsInteractor_Factory(
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SetDefaultEventReminderUseCase> setDefaultEventReminderUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.loadDefaultEventReminderSettingsUseCaseProvider = loadDefaultEventReminderSettingsUseCaseProvider;
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
    this.setDefaultEventReminderUseCaseProvider = setDefaultEventReminderUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DefaultEventReminderSettingsInteractor get() {
    // Each call queries all four providers again and builds a new interactor; whether the
    // dependencies inside are shared between calls depends on what each provider returns. The
    // constructor does not check its arguments, so a null provider field only fails here, as a
    // NullPointerException.
    return newInstance(loadDefaultEventReminderSettingsUseCaseProvider.get(), defaultEventRemindersRepositoryProvider.get(), setDefaultEventReminderUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  public static DefaultEventReminderSettingsInteractor_Factory create(
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SetDefaultEventReminderUseCase> setDefaultEventReminderUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DefaultEventReminderSettingsInteractor_Factory(loadDefaultEventReminderSettingsUseCaseProvider, defaultEventRemindersRepositoryProvider, setDefaultEventReminderUseCaseProvider, ioSchedulerProvider);
  }

  public static DefaultEventReminderSettingsInteractor newInstance(
      LoadDefaultEventReminderSettingsUseCase loadDefaultEventReminderSettingsUseCase,
      DefaultEventRemindersRepository defaultEventRemindersRepository,
      SetDefaultEventReminderUseCase setDefaultEventReminderUseCase, Scheduler ioScheduler) {
    return new DefaultEventReminderSettingsInteractor(loadDefaultEventReminderSettingsUseCase, defaultEventRemindersRepository, setDefaultEventReminderUseCase, ioScheduler);
  }
}
