// Stand-in for React Native's LifecycleState (JS engine and renderer, not served): the host activity's state as the instance manager sees it.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
