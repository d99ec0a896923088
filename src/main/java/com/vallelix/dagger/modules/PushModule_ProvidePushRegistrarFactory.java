/*
 * Supplies a PushRegistrar by resolving UpdateDeviceUseCase, SharedStorageUtils and UAirship from
 * providers and passing them to PushModule.providePushRegistrar. create and the constructor only
 * store the providers. No dependency is resolved until get() runs, so the factory can exist before
 * those objects are built. The static providePushRegistrar holds the one module call and its null
 * check, and get() always routes through it.
 */
package com.vallelix.dagger.modules;

import com.urbanairship.UAirship;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the three providers again and builds a new registrar.
 */
public final class PushModule_ProvidePushRegistrarFactory implements Factory<PushRegistrar> {
  private final PushModule module;

  private final Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UAirship> uAirshipProvider;

  public PushModule_ProvidePushRegistrarFactory(PushModule module,
      Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UAirship> uAirshipProvider) {
    this.module = module;
    this.updateDeviceUseCaseProvider = updateDeviceUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.uAirshipProvider = uAirshipProvider;
  }

  @Override
  public PushRegistrar get() {
    // Providers are asked in parameter order: the use case, then storage, then UAirship. If an
    // earlier one throws, the later ones are never asked and no registrar is built.
    return providePushRegistrar(module, updateDeviceUseCaseProvider.get(), sharedStorageUtilsProvider.get(), uAirshipProvider.get());
  }

  public static PushModule_ProvidePushRegistrarFactory create(PushModule module,
      Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UAirship> uAirshipProvider) {
    return new PushModule_ProvidePushRegistrarFactory(module, updateDeviceUseCaseProvider, sharedStorageUtilsProvider, uAirshipProvider);
  }

  public static PushRegistrar providePushRegistrar(PushModule instance, UpdateDeviceUseCase updateDeviceUseCase, SharedStorageUtils sharedStorageUtils, UAirship uAirship) {
    // A null registrar from the module becomes a NullPointerException with this message here.
    return Preconditions.checkNotNull(instance.providePushRegistrar(updateDeviceUseCase, sharedStorageUtils, uAirship), "Cannot return null from a non-@Nullable @Provides method");
  }
}
