/*
 * updateDevice and getDevice each enqueue a VallelixService call. Only updateDevice writes
 * locally: it puts the id into the preferences that getLastRegisteredDeviceId reads, and it saves
 * the device, converted with DeviceModel.fromLegacy, into DeviceRepositoryRx. getDevice stores
 * nothing.
 */
package com.vallelix.storage.repository.device;

import android.content.SharedPreferences;

import com.vallelix.api.VallelixService;
import com.vallelix.model.Device;
import com.vallelix.model.Feedback;
import com.vallelix.model.domain.DeviceModel;
import com.vallelix.util.SharedStorageUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Talks to the server's my-devices endpoints. A registered device's id is kept in the preferences
 * (SharedStorageUtils.LAST_DEVICE_ID) and the device itself in DeviceRepositoryRx, so the settings
 * screens show what the server holds.
 */
public class DeviceRepositoryImpl implements DeviceRepository {

    private final VallelixService service;
    private final SharedPreferences sharedPreferences;
    private final DeviceRepositoryRx deviceRepositoryRx;

    public DeviceRepositoryImpl(VallelixService service, SharedPreferences sharedPreferences, DeviceRepositoryRx deviceRepositoryRx) {
        this.service = service;
        this.sharedPreferences = sharedPreferences;
        this.deviceRepositoryRx = deviceRepositoryRx;
    }

    @Override
    public void updateDevice(final Device device, final OnDeviceSuccessListener listener, final OnFailureListener failureListener) {
        service.updateDevice(device).enqueue(new Callback<Feedback>() {
            @Override
            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                // The Feedback body is not read; reaching onResponse is what marks the device
                // registered. apply() writes to disk in the background, but
                // getLastRegisteredDeviceId sees the new value at once.
                sharedPreferences.edit().putString(SharedStorageUtils.LAST_DEVICE_ID, device.getDeviceId()).apply();
                // The same device that was sent is converted and saved, so the local copy matches
                // the request rather than any server answer.
                deviceRepositoryRx.saveDevice(DeviceModel.Companion.fromLegacy(device));
                // The listener runs only after both local writes have been made.
                listener.onSuccess(device);
            }

            @Override
            public void onFailure(Call<Feedback> call, Throwable t) {
                failureListener.onFailure(t);
            }
        });
    }

    @Override
    public void getDevice(String deviceId, final OnDeviceSuccessListener listener, final OnFailureListener failureListener) {
        service.getDevice(deviceId).enqueue(new Callback<Device>() {
            @Override
            public void onResponse(Call<Device> call, Response<Device> response) {
                // body() is null for a non-2xx answer or an empty body, and is passed on unchanged
                // as the null device.
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Device> call, Throwable t) {
                failureListener.onFailure(t);
            }
        });
    }

    @Override
    public String getLastRegisteredDeviceId() {
        // The key is absent until an update has reached onResponse, so the null default applies.
        return sharedPreferences.getString(SharedStorageUtils.LAST_DEVICE_ID, null);
    }
}
