// Stand-in for React Native's NativeModule (JS engine and renderer, not served): a module the React context exposes under its name.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
