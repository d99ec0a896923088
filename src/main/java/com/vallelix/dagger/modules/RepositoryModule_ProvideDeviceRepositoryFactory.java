/*
 * Supplies a DeviceRepository by resolving a VallelixService, SharedPreferences and a
 * DeviceRepositoryRx and passing them to RepositoryModule.provideDeviceRepository. The providers
 * are stored at construction and asked only inside get(). None of the three is created until a
 * DeviceRepository is requested. The static helper makes the module call and checks its result for
 * null.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideDeviceRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Provider for the Rx repository that the callback-style repository is built on; it is asked
   * again on each get().
   */
  private final Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

  public RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceRepositoryRxProvider = deviceRepositoryRxProvider;
  }

  @Override
  public DeviceRepository get() {
    // Each call resolves all three providers again. The module method constructs with new, so
    // every call returns a distinct repository.
    return provideDeviceRepository(module, serviceProvider.get(), sharedPreferencesProvider.get(), deviceRepositoryRxProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceRepositoryRx> deviceRepositoryRxProvider) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module, serviceProvider, sharedPreferencesProvider, deviceRepositoryRxProvider);
  }

  public static DeviceRepository provideDeviceRepository(RepositoryModule instance, VallelixService service, SharedPreferences sharedPreferences, DeviceRepositoryRx deviceRepositoryRx) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceRepository(service, sharedPreferences, deviceRepositoryRx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
