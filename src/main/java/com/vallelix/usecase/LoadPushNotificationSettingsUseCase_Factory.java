/*
 * Supplies LoadPushNotificationSettingsUseCase for Dagger from four providers: DeviceRepository,
 * DeviceRepositoryRx, SettingsRepository and LoadUserSettingsUseCase. The providers are stored
 * untouched and read in get(), which makes a new use case per call. A LoadUserSettingsUseCase is
 * therefore requested from its provider on every call rather than kept here. newInstance builds
 * the use case from values, without providers.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPushNotificationSettingsUseCase_Factory implements Factory<LoadPushNotificationSettingsUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Held separately from deviceRepositoryProvider because DeviceRepository and DeviceRepositoryRx
   * are distinct types and the use case takes both.
   */
  private final Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Supplies another use case, so resolving it may in turn build that use case's own dependencies.
   */
  private final Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider;

  public LoadPushNotificationSettingsUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRepositoryRxProvider = deviceRepositoryRxProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.loadUserSettingsUseCaseProvider = loadUserSettingsUseCaseProvider;
  }

  /**
   * The provider calls run left to right in constructor-argument order. A failure in one leaves
   * the later providers unasked, and no use case is built.
   */
  @Override
  public LoadPushNotificationSettingsUseCase get() {
    return new LoadPushNotificationSettingsUseCase(deviceRepositoryProvider.get(), deviceRepositoryRxProvider.get(), settingsRepositoryProvider.get(), loadUserSettingsUseCaseProvider.get());
  }

  public static LoadPushNotificationSettingsUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider) {
    return new LoadPushNotificationSettingsUseCase_Factory(deviceRepositoryProvider, deviceRepositoryRxProvider, settingsRepositoryProvider, loadUserSettingsUseCaseProvider);
  }

  public static LoadPushNotificationSettingsUseCase newInstance(DeviceRepository deviceRepository,
      DeviceRepositoryRx deviceRepositoryRx, SettingsRepository settingsRepository,
      LoadUserSettingsUseCase loadUserSettingsUseCase) {
    return new LoadPushNotificationSettingsUseCase(deviceRepository, deviceRepositoryRx, settingsRepository, loadUserSettingsUseCase);
  }
}
