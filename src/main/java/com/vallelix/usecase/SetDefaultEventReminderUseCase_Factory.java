/*
 * Builds SetDefaultEventReminderUseCase from a SettingsService and a
 * DefaultEventRemindersRepository. Each get() resolves both stored providers, settings service
 * first, and passes them to newInstance, which hands them to the constructor, so a new use case
 * comes back on every call.
 */
package com.vallelix.usecase;

import com.vallelix.api.SettingsService;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDefaultEventReminderUseCase_Factory implements Factory<SetDefaultEventReminderUseCase> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  /**
   * Providers are stored without checks, so a null one fails only when get() runs.
   */
  public SetDefaultEventReminderUseCase_Factory(
      Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
  }

  @Override
  public SetDefaultEventReminderUseCase get() {
    return newInstance(settingsServiceProvider.get(), defaultEventRemindersRepositoryProvider.get());
  }

  public static SetDefaultEventReminderUseCase_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider) {
    return new SetDefaultEventReminderUseCase_Factory(settingsServiceProvider, defaultEventRemindersRepositoryProvider);
  }

  /**
   * The settings service parameter is named apiService here but still fills the first constructor
   * slot; the repository fills the second.
   */
  public static SetDefaultEventReminderUseCase newInstance(SettingsService apiService,
      DefaultEventRemindersRepository defaultEventRemindersRepository) {
    return new SetDefaultEventReminderUseCase(apiService, defaultEventRemindersRepository);
  }
}
