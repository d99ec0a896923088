// Stand-in for React Native's ReadableMapKeySetIterator (JS engine and renderer, not served): iterates a ReadableMap's keys.
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {

    boolean hasNextKey();

    String nextKey();
}
