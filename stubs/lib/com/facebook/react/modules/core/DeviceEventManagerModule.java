// Stand-in for React Native's DeviceEventManagerModule (JS engine and renderer, not served): only its JS-side event emitter interface.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {

    private DeviceEventManagerModule() {
    }

    /** JS module that sends a device event to JS listeners. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
