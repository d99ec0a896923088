/*
 * Supplies ChangePushNotificationSettingUseCase objects for Dagger with two device repositories,
 * the plain one and the Rx one. get() resolves both providers and hands them to newInstance, and
 * create() is a static alias for the factory constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePushNotificationSettingUseCase_Factory implements Factory<ChangePushNotificationSettingUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

  public ChangePushNotificationSettingUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRepositoryRxProvider = deviceRepositoryRxProvider;
  }

  @Override
  public ChangePushNotificationSettingUseCase get() {
    // The plain repository goes first and the Rx one second, matching the use case constructor. No
    // instance is cached, so every call builds a new one.
    return newInstance(deviceRepositoryProvider.get(), deviceRepositoryRxProvider.get());
  }

  public static ChangePushNotificationSettingUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider) {
    return new ChangePushNotificationSettingUseCase_Factory(deviceRepositoryProvider, deviceRepositoryRxProvider);
  }

  /**
   * Builds the use case directly when both repositories are already at hand.
   */
  public static ChangePushNotificationSettingUseCase newInstance(DeviceRepository deviceRepository,
      DeviceRepositoryRx deviceRepositoryRx) {
    return new ChangePushNotificationSettingUseCase(deviceRepository, deviceRepositoryRx);
  }
}
