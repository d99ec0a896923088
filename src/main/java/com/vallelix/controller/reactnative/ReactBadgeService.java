/*
 * Bridges the app's BadgeService to React Native. The constructor fills its fields from the app
 * component and registers itself as a listener. JavaScript calls set and read counts, and each
 * reported change is pushed back to JavaScript through the device event emitter.
 */
package com.vallelix.controller.reactnative;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.vallelix.VallelixApplication;
import com.vallelix.service.BadgeService;

import javax.inject.Inject;

/**
 * Exposed to JavaScript as SABadgeService: the React screens read and report badge counts (unread
 * chats, for one) through the app's BadgeService, and hear of every change as a
 * "badgeCountChanged" event {badge, count}.
 */
@ReactModule(name = ReactBadgeService.NAME)
public class ReactBadgeService extends ReactContextBaseJavaModule implements BadgeService.Listener {
    public final static String NAME = "SABadgeService";
    private final static String EVENT_BADGE_COUNT_CHANGED = "badgeCountChanged";

    @Inject
    BadgeService badgeService;

    public ReactBadgeService(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection has to come first, because the next line dereferences badgeService.
        VallelixApplication.getAppComponent().inject(this);

        // The listener is tied to this module instance. The only place it is removed is
        // onBadgeCountChange, on the first change that arrives after the React context lost its
        // Catalyst instance.
        badgeService.addListener(this);
    }

    @ReactMethod
    public void setBadgeCount(String badge, int count) {
        badgeService.setCount(badge, count);
    }

    @ReactMethod
    public void getBadgeCount(String badge, Promise promise) {
        promise.resolve(badgeService.getCount(badge));
    }

    @Override
    public void onBadgeCountChange(String badge, int count) {
        final ReactContext reactContext = getReactApplicationContext();
        // The module outlives nothing: once its React context is gone it stops listening.
        if (!reactContext.hasActiveCatalystInstance()) {
            badgeService.removeListener(this);
            return;
        }

        WritableMap event = new WritableNativeMap();
        event.putString("badge", badge);
        event.putInt("count", count);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_BADGE_COUNT_CHANGED, event);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this name, so it must match the @ReactModule annotation.
        return NAME;
    }
}
