/*
 * Answers JavaScript from five injected objects. Environment gives the backend URLs, UAirship the
 * push channel id, SharedStorageUtils the active network eid, IDBHandler the network and the
 * active user, and SharedPreferences a string store. getConstants takes a snapshot, while
 * getActiveNetwork looks the same facts up again on each call. getItem and setItem add the react_
 * prefix to every key, so a JavaScript key theme is stored as react_theme.
 */
package com.vallelix.controller.reactnative;

import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.vallelix.Environment;
import com.vallelix.VallelixApplication;
import com.vallelix.model.Network;
import com.vallelix.model.User;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.SharedStorageUtils;
import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Exposed to JavaScript as SAContext: what the React screens need to know of the app around them
 * (the backend, the language, the active network and user, the push channel) and a small store of
 * their own settings, kept in the app's preferences under the "react_" prefix.
 */
@ReactModule(name = ReactVallelixContext.NAME)
public class ReactVallelixContext extends ReactContextBaseJavaModule {
    public final static String NAME = "SAContext";
    private final static String PREFERENCES_PREFIX = "react_";

    @Inject
    IDBHandler dbHandler;
    @Inject
    SharedPreferences preferences;
    @Inject
    SharedStorageUtils sharedStorageUtils;
    @Inject
    UAirship uAirship;
    @Inject
    Environment environment;

    public ReactVallelixContext(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection fills all five fields before getConstants or any bridge method can run.
        VallelixApplication.getAppComponent().inject(this);
    }

    /**
     * Read once, when JavaScript starts; the active network and user can change later and are
     * read again through getActiveNetwork.
     */
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<String, Object>();
        constants.put("environment", environment.getName());
        constants.put("apiBaseUrl", environment.getApiBaseUrl());
        constants.put("authBaseUrl", environment.getAuthBaseUrl());
        constants.put("emitterUrl", environment.getEmitterUrl());
        constants.put("locale", VallelixApplication.getDefaultLocaleTag());
        constants.put("pushChannelId", uAirship.getPushManager().getChannelId());
        constants.put("networkEid", sharedStorageUtils.getNetworkEid());
        User activeUser = dbHandler.getActiveProfileUser();
        // The map holds null when no active profile user is stored, so JavaScript must allow a
        // null userEid.
        constants.put("userEid", activeUser != null ? activeUser.getEid() : null);
        return constants;
    }

    /**
     * Resolves with {networkEid, networkName, userEid}, each null when not known (no network
     * selected, no user stored).
     */
    @ReactMethod
    public void getActiveNetwork(Promise promise) {
        String networkEid = sharedStorageUtils.getNetworkEid();
        // The database is asked only when a network is selected. A selected eid with no stored
        // network still returns its eid, with a null name.
        Network network = networkEid != null ? dbHandler.getNetwork(networkEid) : null;
        User activeUser = dbHandler.getActiveProfileUser();

        WritableMap result = new WritableNativeMap();
        result.putString("networkEid", networkEid);
        result.putString("networkName", network != null ? network.getName() : null);
        result.putString("userEid", activeUser != null ? activeUser.getEid() : null);
        promise.resolve(result);
    }

    @ReactMethod
    public void getItem(String key, Promise promise) {
        // Keys get the prefix on read exactly as on write, so getItem with theme reads
        // react_theme. A missing item resolves null instead of rejecting.
        promise.resolve(preferences.getString(PREFERENCES_PREFIX + key, null));
    }

    /**
     * A null value removes the item.
     */
    @ReactMethod
    public void setItem(String key, String value) {
        if (value == null) {
            // apply() writes to disk in the background and reports no failure. A getItem right
            // after still sees the change, because SharedPreferences updates its in-memory copy
            // first.
            preferences.edit().remove(PREFERENCES_PREFIX + key).apply();
        } else {
            preferences.edit().putString(PREFERENCES_PREFIX + key, value).apply();
        }
    }

    @Override
    public String getName() {
        return NAME;
    }
}
