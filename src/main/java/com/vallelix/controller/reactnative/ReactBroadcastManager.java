/*
 * Relays a JavaScript broadcast back into JavaScript as a device event. The event name and the
 * JSON text pass through untouched. The active network's eid is added from SharedStorageUtils at
 * send time, and nothing else is kept between calls.
 */
package com.vallelix.controller.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.vallelix.VallelixApplication;
import com.vallelix.util.SharedStorageUtils;

import javax.inject.Inject;

/**
 * Exposed to JavaScript as SABroadcastManager: one React screen tells every other screen of the
 * same React context that something changed (a conversation was read, a group left, ...). The
 * event reaches JavaScript under the given name as {networkEid, data}: the network active when it
 * was sent, so screens of another network can ignore it, and the payload as JSON text.
 */
@ReactModule(name = ReactBroadcastManager.NAME)
public class ReactBroadcastManager extends ReactContextBaseJavaModule {
    public final static String NAME = "SABroadcastManager";

    @Inject
    SharedStorageUtils sharedStorageUtils;

    public ReactBroadcastManager(ReactApplicationContext reactContext) {
        super(reactContext);
        // Fills sharedStorageUtils, which broadcast reads on every call.
        VallelixApplication.getAppComponent().inject(this);
    }

    @ReactMethod
    public void broadcast(String eventName, String data) {
        final ReactContext reactContext = getReactApplicationContext();
        // With no active Catalyst instance there is no JavaScript to receive the event, so the
        // broadcast is dropped silently and the call still returns normally.
        if (!reactContext.hasActiveCatalystInstance()) {
            return;
        }

        WritableMap event = new WritableNativeMap();
        // The eid is read now, not when the module was built, so a network switch shows in the
        // very next broadcast.
        event.putString("networkEid", sharedStorageUtils.getNetworkEid());
        event.putString("data", data);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, event);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
