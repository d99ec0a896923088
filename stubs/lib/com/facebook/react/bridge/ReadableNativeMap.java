// Stand-in for React Native's ReadableNativeMap (JS engine and renderer, not served): the map type the bridge hands to native modules, backed here by a HashMap.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ReadableNativeMap implements ReadableMap {

    protected final HashMap<String, Object> mValues = new HashMap<>();

    protected ReadableNativeMap() {
    }

    @Override
    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    @Override
    public String getString(String name) {
        // A missing key gives null in this stub, unlike React Native, which throws
        // NoSuchKeyException.
        return (String) mValues.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        // A missing key fails here with a NullPointerException from unboxing instead of
        // NoSuchKeyException.
        return (Boolean) mValues.get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) mValues.get(name)).intValue();
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) mValues.get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) mValues.get(name);
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = new ArrayList<>(mValues.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
