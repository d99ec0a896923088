// Stand-in for React Native's ReadableArray (JS engine and renderer, not served): a read-only JS array.
package com.facebook.react.bridge;

public interface ReadableArray {

    int size();

    String getString(int index);
}
