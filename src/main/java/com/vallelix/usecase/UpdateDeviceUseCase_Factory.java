/*
 * Creates UpdateDeviceUseCase objects for Dagger from three providers: a device repository, a
 * DeviceToNotificationSettingMapper and an Environment. create or the constructor stores them,
 * each get() resolves all three and passes them to newInstance in that order, and newInstance
 * calls the use case constructor. The factory keeps no state beyond the providers.
 */
package com.vallelix.usecase;

import com.vallelix.Environment;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDeviceUseCase_Factory implements Factory<UpdateDeviceUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<DeviceToNotificationSettingMapper> mapperProvider;

  private final Provider<Environment> environmentProvider;

  public UpdateDeviceUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<DeviceToNotificationSettingMapper> mapperProvider,
      Provider<Environment> environmentProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public UpdateDeviceUseCase get() {
    // Each call builds a fresh use case, and whether the repository, mapper or environment are
    // shared between calls depends only on the providers' own bindings.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), environmentProvider.get());
  }

  public static UpdateDeviceUseCase_Factory create(Provider<DeviceRepository> repositoryProvider,
      Provider<DeviceToNotificationSettingMapper> mapperProvider,
      Provider<Environment> environmentProvider) {
    return new UpdateDeviceUseCase_Factory(repositoryProvider, mapperProvider, environmentProvider);
  }

  public static UpdateDeviceUseCase newInstance(DeviceRepository repository,
      DeviceToNotificationSettingMapper mapper, Environment environment) {
    return new UpdateDeviceUseCase(repository, mapper, environment);
  }
}
