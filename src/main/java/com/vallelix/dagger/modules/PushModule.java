/*
 * Provides a PushRegistrar built from the device-update use case, the shared storage helper and
 * the UAirship instance.
 */
package com.vallelix.dagger.modules;

import com.urbanairship.UAirship;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.Module;
import dagger.Provides;

/**
 * Push registration: ties the Urban Airship channel to this device's registration on the server.
 */
@Module
public class PushModule {

    @Provides
    public PushRegistrar providePushRegistrar(UpdateDeviceUseCase updateDeviceUseCase,
                                              SharedStorageUtils sharedStorageUtils,
                                              UAirship uAirship) {
        // The method has no scope annotation, so each request builds a new registrar. Those
        // registrars share state only through the arguments the graph passes in.
        return new PushRegistrar(updateDeviceUseCase, sharedStorageUtils, uAirship);
    }
}
