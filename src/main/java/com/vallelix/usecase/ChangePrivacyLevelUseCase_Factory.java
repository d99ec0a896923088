/*
 * Supplies ChangePrivacyLevelUseCase objects for Dagger, giving each one both a DeviceRepository
 * and a DeviceRepositoryRx. get() reads the two providers and passes the results to newInstance,
 * which calls the use case constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePrivacyLevelUseCase_Factory implements Factory<ChangePrivacyLevelUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

  public ChangePrivacyLevelUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider) {
    // Providers are only stored here; resolving them waits until get() is called.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRepositoryRxProvider = deviceRepositoryRxProvider;
  }

  @Override
  public ChangePrivacyLevelUseCase get() {
    // Each call yields a new use case, and the repositories inside it are whatever the providers
    // hand out.
    return newInstance(deviceRepositoryProvider.get(), deviceRepositoryRxProvider.get());
  }

  public static ChangePrivacyLevelUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider) {
    return new ChangePrivacyLevelUseCase_Factory(deviceRepositoryProvider, deviceRepositoryRxProvider);
  }

  public static ChangePrivacyLevelUseCase newInstance(DeviceRepository deviceRepository,
      DeviceRepositoryRx deviceRepositoryRx) {
    return new ChangePrivacyLevelUseCase(deviceRepository, deviceRepositoryRx);
  }
}
