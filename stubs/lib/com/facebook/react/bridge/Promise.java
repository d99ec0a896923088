// Stand-in for React Native's Promise (JS engine and renderer, not served): the result callback of an async native module method.
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable throwable);
}
