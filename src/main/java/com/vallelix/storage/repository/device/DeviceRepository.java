/*
 * Declares two asynchronous server calls that report through the nested listeners, plus one
 * synchronous local read, getLastRegisteredDeviceId, which needs no request.
 */
package com.vallelix.storage.repository.device;

import com.vallelix.model.Device;

/**
 * This device's registration for push notifications on the server.
 */
public interface DeviceRepository {

    /**
     * Registers the device or updates its registration; on success the listener gets the device
     * that was sent.
     */
    void updateDevice(Device device, OnDeviceSuccessListener listener, OnFailureListener failureListener);

    /**
     * Reads the registration of the device with this id; the listener gets null when the server
     * answers without a device.
     */
    void getDevice(String deviceId, OnDeviceSuccessListener listener, OnFailureListener failureListener);

    /**
     * The id of the device this app last registered successfully, or null when none was.
     */
    String getLastRegisteredDeviceId();

    /**
     * Shared by updateDevice and getDevice, so by the contract above the device can be null only
     * on the getDevice path.
     */
    interface OnDeviceSuccessListener {
        void onSuccess(Device device);
    }

    /**
     * The one failure callback for both asynchronous calls.
     */
    interface OnFailureListener {
        void onFailure(Throwable throwable);
    }
}
