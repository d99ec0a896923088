// Stand-in for React Native's WritableArray (JS engine and renderer, not served): a JS array built in Java.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {

    void pushString(String value);
}
