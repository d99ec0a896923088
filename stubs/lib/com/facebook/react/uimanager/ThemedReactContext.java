// Stand-in for React Native's ThemedReactContext (JS engine and renderer, not served): the context views are created in, wrapping the themed host context.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        // Ignores reactApplicationContext; React Native shares its modules.
        super(base);
    }
}
