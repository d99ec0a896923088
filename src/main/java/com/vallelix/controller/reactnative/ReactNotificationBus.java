/*
 * Subscribes the injected NotificationBus on JavaScript's behalf. Each subscription gets a fresh
 * listener that turns every JSONObject into a notification event. That listener is kept in one of
 * two maps, so the same instance can later be handed back to unsubscribe. Plain channels and
 * active-network names are tracked apart because the bus has a separate pair of calls for each.
 * Every method that touches the maps is synchronized on the module, so a subscribe's
 * check-then-put and destroy's loops never interleave.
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
import com.vallelix.service.NotificationBus;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Exposed to JavaScript as SANotificationBus: lets the React screens listen to the emitter's
 * channels through the app's NotificationBus. Each message reaches JavaScript as a "notification"
 * event {channel, data}, data being the message's JSON text. Channels subscribed with
 * subscribeToActiveNetwork are named without the network ("&lt;name&gt;"), as JavaScript asked for
 * them. destroy() drops every subscription of this module.
 */
@ReactModule(name = ReactNotificationBus.NAME)
public class ReactNotificationBus extends ReactContextBaseJavaModule {
    public final static String NAME = "SANotificationBus";
    private final static String EVENT_NOTIFICATION = "notification";

    @Inject
    NotificationBus notificationBus;

    /** Channel -> the listener this module put on it; one per channel. */
    private final Map<String, NotificationBus.ChannelListener> channelListeners = new HashMap<>();
    /** Channel name without network -> the listener this module put on it. */
    private final Map<String, NotificationBus.ChannelListener> networkChannelListeners = new HashMap<>();

    public ReactNotificationBus(ReactApplicationContext reactContext) {
        super(reactContext);
        VallelixApplication.getAppComponent().inject(this);
    }

    @ReactMethod
    public synchronized void subscribe(String channel) {
        // A repeated subscribe for the same channel is ignored, so JavaScript gets one event per
        // message however often it subscribes. A single unsubscribe then removes it.
        if (channelListeners.containsKey(channel)) return;

        NotificationBus.ChannelListener listener = createListener(channel);
        channelListeners.put(channel, listener);
        notificationBus.subscribe(channel, listener);
    }

    @ReactMethod
    public synchronized void unsubscribe(String channel) {
        // remove returns null for a channel never subscribed here, which makes the call a no-op.
        // The bus only ever gets back the exact listener it was given.
        NotificationBus.ChannelListener listener = channelListeners.remove(channel);
        if (listener != null) {
            notificationBus.unsubscribe(channel, listener);
        }
    }

    @ReactMethod
    public synchronized void subscribeToActiveNetwork(String name) {
        // Same rule as subscribe, keyed by the bare name. A bare name and a full channel with the
        // same text are tracked separately.
        if (networkChannelListeners.containsKey(name)) return;

        NotificationBus.ChannelListener listener = createListener(name);
        networkChannelListeners.put(name, listener);
        notificationBus.subscribeToActiveNetwork(name, listener);
    }

    @ReactMethod
    public synchronized void unsubscribeFromActiveNetwork(String name) {
        NotificationBus.ChannelListener listener = networkChannelListeners.remove(name);
        if (listener != null) {
            notificationBus.unsubscribeFromActiveNetwork(name, listener);
        }
    }

    /**
     * Only this module's listeners go; other users of the bus keep theirs.
     */
    public synchronized void destroy() {
        for (Map.Entry<String, NotificationBus.ChannelListener> entry : channelListeners.entrySet()) {
            notificationBus.unsubscribe(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, NotificationBus.ChannelListener> entry : networkChannelListeners.entrySet()) {
            notificationBus.unsubscribeFromActiveNetwork(entry.getKey(), entry.getValue());
        }
        // The maps are cleared only after both loops, so no map changes while it is being
        // iterated. Afterwards subscribe can add the same channels again.
        channelListeners.clear();
        networkChannelListeners.clear();
    }

    private NotificationBus.ChannelListener createListener(final String channel) {
        return new NotificationBus.ChannelListener() {
            @Override
            public void onNotification(JSONObject notification) {
                final ReactContext reactContext = getReactApplicationContext();
                // Messages arriving after the React context lost its Catalyst instance are
                // dropped. The listener stays on the bus until unsubscribe or destroy.
                if (!reactContext.hasActiveCatalystInstance()) {
                    return;
                }

                WritableMap event = new WritableNativeMap();
                event.putString("channel", channel);
                // toString gives compact JSON text, which JavaScript has to parse back itself.
                event.putString("data", notification.toString());
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_NOTIFICATION, event);
            }
        };
    }

    @Override
    public String getName() {
        return NAME;
    }
}
