/*
 * Keeps the backend informed of this device's Airship channel ID while a user is logged in.
 * Registration is triggered by login, by channel ID changes reported from IntentReceiver, and by
 * access-token updates. Once initialize has attached a lifecycle observer, it is also triggered on
 * every app resume. Resume and token updates first compare the current channel ID with the last
 * one UpdateDeviceUseCase registered and skip the call when they match. Login and channel updates
 * always send.
 */
package com.vallelix.controller.push;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallelix.model.Device;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.urbanairship.UAirship;

public class PushRegistrar {

    private static final String TAG = "PushRegistrar";

    private UpdateDeviceUseCase updateDeviceUseCase;

    private SharedStorageUtils sharedStorageUtils;

    private UAirship uAirship;

    private LifecycleObserver lifecycleObserver;

    public PushRegistrar(UpdateDeviceUseCase updateDeviceUseCase,
                         SharedStorageUtils sharedStorageUtils,
                         UAirship uAirship) {
        this.updateDeviceUseCase = updateDeviceUseCase;
        this.sharedStorageUtils = sharedStorageUtils;
        this.uAirship = uAirship;
    }

    /**
     * Must be called for resume-driven registration to happen. Repeated calls add the observer
     * only once, to the first lifecycle given.
     */
    public void initialize(Lifecycle lifecycle) {
        registerLifecycleObserver(lifecycle);
    }

    public void onLoggedIn() {
        // Checks neither the token nor the last registered ID, so each login resends the current
        // channel ID.
        registerDevice(getAirshipChannelId());
    }

    public void onChannelIdUpdated(String channelId) {
        if (sharedStorageUtils.isAccessTokenValid()) {
            registerDevice(channelId);
        } else {
            Log.d(TAG, "Can't register device with updated ChannelId, not logged in.");
        }
    }

    /**
     * Unlike onAppResume, this path does not check that the token is valid before registering.
     */
    public void onAccessTokenUpdated() {
        registerDeviceIfNeeded();
    }

    private void onAppResume() {
        Log.d(TAG, "onAppResume");

        if (sharedStorageUtils.isAccessTokenValid()) {
            registerDeviceIfNeeded();
        }
    }

    private String getAirshipChannelId() {
        return uAirship.getPushManager().getChannelId();
    }

    private void registerDeviceIfNeeded() {
        String channelId = getAirshipChannelId();
        // Example: with "abc" last registered and "abc" current, nothing is sent. With "abc" last
        // and "xyz" current, or with no last ID, "xyz" is registered.
        if (!isChannelIdRegistered(channelId)) {
            Log.d(TAG, "channelId not registered: " + channelId);
            registerDevice(channelId);
        }
    }

    private boolean isChannelIdRegistered(String currentChannelId) {
        String lastRegisteredDeviceId = updateDeviceUseCase.getLastRegisteredDeviceId();
        // A null or empty stored ID always counts as not registered.
        return lastRegisteredDeviceId != null && !lastRegisteredDeviceId.isEmpty() && lastRegisteredDeviceId.equals(currentChannelId);
    }

    private void registerDevice(final String channelId) {
        // The channel ID stays null or empty until Airship completes its channel registration,
        // after which onChannelIdUpdated delivers it.
        if (channelId == null || channelId.isEmpty()) {
            Log.d(TAG, "UrbanAirship ChannelId is empty, can't register device");
            return;
        }

        // Register the device at the Vallelix API
        updateDeviceUseCase.updateDeviceId(channelId, new UpdateDeviceUseCase.Listener() {
            @Override
            public void onSuccess(Device device) {
                String deviceId = device == null ? "null" : device.getDeviceId();
                Log.d(TAG, "updateDeviceId success, deviceId=" + deviceId);
            }

            @Override
            public void onFailure(Throwable error) {
                Log.d(TAG, "updateDeviceId failure, channelId=" + channelId);
            }
        });

        // Make sure user notifications get enabled for this channelId
        if (!uAirship.getPushManager().isPushEnabled()) {
            uAirship.getPushManager().setPushEnabled(true);
            uAirship.getPushManager().setUserNotificationsEnabled(true);
        }
    }

    private void registerLifecycleObserver(Lifecycle lifecycle) {
        if (lifecycleObserver == null) {
            lifecycleObserver = new LifecycleObserver() {
                // Fires on every resume of the observed lifecycle, not only the first.
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                void onResume() {
                    onAppResume();
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }
    }
}
