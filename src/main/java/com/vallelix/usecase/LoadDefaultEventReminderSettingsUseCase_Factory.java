/*
 * Builds LoadDefaultEventReminderSettingsUseCase objects for Dagger from a provider of
 * DefaultEventRemindersRepository and one of SettingsService. Each get() resolves both and passes
 * them to newInstance, which constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.SettingsService;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadDefaultEventReminderSettingsUseCase_Factory implements Factory<LoadDefaultEventReminderSettingsUseCase> {
  /**
   * The repository provider is stored first because the constructor takes the repository before
   * the settings service.
   */
  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public LoadDefaultEventReminderSettingsUseCase_Factory(
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public LoadDefaultEventReminderSettingsUseCase get() {
    // Both providers are asked on every call, so the factory itself keeps no built instance.
    return newInstance(defaultEventRemindersRepositoryProvider.get(), settingsServiceProvider.get());
  }

  public static LoadDefaultEventReminderSettingsUseCase_Factory create(
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new LoadDefaultEventReminderSettingsUseCase_Factory(defaultEventRemindersRepositoryProvider, settingsServiceProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without providers.
   */
  public static LoadDefaultEventReminderSettingsUseCase newInstance(
      DefaultEventRemindersRepository defaultEventRemindersRepository,
      SettingsService settingsService) {
    return new LoadDefaultEventReminderSettingsUseCase(defaultEventRemindersRepository, settingsService);
  }
}
