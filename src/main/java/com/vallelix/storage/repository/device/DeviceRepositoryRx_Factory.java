/*
 * Dagger factory for DeviceRepositoryRx, built from an I/O scheduler and a settings repository.
 * Each get() resolves both providers and builds a new repository, and newInstance does the same
 * from values the caller already holds. The constructor takes the scheduler first and the settings
 * repository second.
 */
package com.vallelix.storage.repository.device;

import com.vallelix.storage.repository.SettingsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeviceRepositoryRx_Factory implements Factory<DeviceRepositoryRx> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DeviceRepositoryRx_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DeviceRepositoryRx get() {
    return new DeviceRepositoryRx(ioSchedulerProvider.get(), settingsRepositoryProvider.get());
  }

  public static DeviceRepositoryRx_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DeviceRepositoryRx_Factory(ioSchedulerProvider, settingsRepositoryProvider);
  }

  public static DeviceRepositoryRx newInstance(
      Scheduler ioScheduler, SettingsRepository settingsRepository) {
    return new DeviceRepositoryRx(ioScheduler, settingsRepository);
  }
}
