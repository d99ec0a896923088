/*
 * Creates DeviceToNotificationSettingMapper objects, which take no dependencies, so the factory
 * holds no state and one shared factory serves every create call.
 */
package com.vallelix.usecase.model;

import dagger.internal.Factory;

public final class DeviceToNotificationSettingMapper_Factory implements Factory<DeviceToNotificationSettingMapper> {
    @Override
    public DeviceToNotificationSettingMapper get() {
        return new DeviceToNotificationSettingMapper();
    }

    public static DeviceToNotificationSettingMapper_Factory create() {
        // The holder class is loaded only on first use, which gives a lazily built single factory
        // without locking; get still returns a new mapper on each call.
        return InstanceHolder.INSTANCE;
    }

    public static DeviceToNotificationSettingMapper newInstance() {
        return new DeviceToNotificationSettingMapper();
    }

    private static final class InstanceHolder {
        private static final DeviceToNotificationSettingMapper_Factory INSTANCE = new DeviceToNotificationSettingMapper_Factory();
    }
}
