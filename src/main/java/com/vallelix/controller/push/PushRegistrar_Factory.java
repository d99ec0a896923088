/*
 * Dagger factory that builds a PushRegistrar from three providers: the update-device use case,
 * shared storage utilities and the UAirship instance. create wraps the providers, and each get
 * call asks every provider for a value and passes them to newInstance, which calls the constructor
 * directly. newInstance can also be used on its own with dependencies that are already built.
 */
package com.vallelix.controller.push;

import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.urbanairship.UAirship;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrar_Factory implements Factory<PushRegistrar> {
  private final Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UAirship> uAirshipProvider;

  public PushRegistrar_Factory(Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UAirship> uAirshipProvider) {
    this.updateDeviceUseCaseProvider = updateDeviceUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.uAirshipProvider = uAirshipProvider;
  }

  @Override
  public PushRegistrar get() {
    // Nothing is cached here, so each call builds a new PushRegistrar from whatever the providers
    // return at that moment.
    return newInstance(updateDeviceUseCaseProvider.get(), sharedStorageUtilsProvider.get(), uAirshipProvider.get());
  }

  public static PushRegistrar_Factory create(
      Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UAirship> uAirshipProvider) {
    return new PushRegistrar_Factory(updateDeviceUseCaseProvider, sharedStorageUtilsProvider, uAirshipProvider);
  }

  public static PushRegistrar newInstance(UpdateDeviceUseCase updateDeviceUseCase,
      SharedStorageUtils sharedStorageUtils, UAirship uAirship) {
    return new PushRegistrar(updateDeviceUseCase, sharedStorageUtils, uAirship);
  }
}
