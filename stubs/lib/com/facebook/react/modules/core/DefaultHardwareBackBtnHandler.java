// Stand-in for React Native's DefaultHardwareBackBtnHandler (JS engine and renderer, not served): the host's own back handling, used when JS does not handle back.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
