// Stand-in for React Native's ReactApplicationContext (JS engine and renderer, not served): the ReactContext around the application context.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
