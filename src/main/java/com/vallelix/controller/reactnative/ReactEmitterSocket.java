/*
 * Wraps the injected EmitterSocket for JavaScript. The constructor registers one listener per
 * Status value and keeps them in an EnumMap, and each listener forwards its own status name to
 * JavaScript when it fires. emit parses the JSON text before sending, getStatus reads the current
 * status when asked, and destroy unregisters exactly the listeners held in the map. There is no
 * other cleanup, so listeners stay on the shared socket until destroy is called.
 */
package com.vallelix.controller.reactnative;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.vallelix.VallelixApplication;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Exposed to JavaScript as SAEmitterSocket: the app's one socket.io connection to the emitter.
 * JavaScript sends events on it and hears of its status as "emitterStatusChanged" events carrying
 * the status name (CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING). Channel messages come
 * through SANotificationBus. destroy() removes this module's status listeners.
 */
@ReactModule(name = ReactEmitterSocket.NAME)
public class ReactEmitterSocket extends ReactContextBaseJavaModule {
    public final static String TAG = "ReactEmitterSocket";
    public final static String NAME = "SAEmitterSocket";
    private final static String EVENT_STATUS_CHANGED = "emitterStatusChanged";

    @Inject
    EmitterSocket emitterSocket;

    /**
     * Holds the very listener objects given to the socket, because removing them needs the same
     * instances. EnumMap keeps at most one listener per status.
     */
    private final Map<EmitterSocket.Status, EmitterSocket.StatusListener> statusListeners = new EnumMap<>(EmitterSocket.Status.class);

    public ReactEmitterSocket(ReactApplicationContext reactContext) {
        super(reactContext);
        VallelixApplication.getAppComponent().inject(this);

        for (final EmitterSocket.Status status : EmitterSocket.Status.values()) {
            // onStatusChange takes no argument, so each listener captures the status it was
            // registered for and reports that name.
            EmitterSocket.StatusListener listener = new EmitterSocket.StatusListener() {
                @Override
                public void onStatusChange() {
                    emitStatus(status);
                }
            };
            statusListeners.put(status, listener);
            emitterSocket.addStatusListener(status, listener);
        }
    }

    /**
     * The data is the event's JSON object as text; text that is no JSON object is not sent.
     */
    @ReactMethod
    public void emit(String event, String data) {
        try {
            emitterSocket.emit(event, new JSONObject(data));
        } catch (JSONException e) {
            // The JavaScript caller gets no error back, so a malformed payload shows up only in
            // this log.
            Logger.reportWarning(TAG, "Cannot emit " + event + ": no JSON object", e);
        }
    }

    @ReactMethod
    public void getStatus(Promise promise) {
        promise.resolve(emitterSocket.getStatus().name());
    }

    public void destroy() {
        for (Map.Entry<EmitterSocket.Status, EmitterSocket.StatusListener> entry : statusListeners.entrySet()) {
            emitterSocket.removeStatusListener(entry.getKey(), entry.getValue());
        }
        // Clearing the map makes a second destroy do nothing.
        statusListeners.clear();
    }

    private void emitStatus(EmitterSocket.Status status) {
        final ReactContext reactContext = getReactApplicationContext();
        // Status changes that arrive after the React context lost its Catalyst instance are
        // dropped. The listeners themselves stay on the socket until destroy runs.
        if (!reactContext.hasActiveCatalystInstance()) {
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_STATUS_CHANGED, status.name());
    }

    @Override
    public String getName() {
        return NAME;
    }
}
