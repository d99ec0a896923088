// Stand-in for React Native's ReactContext (JS engine and renderer, not served): a ContextWrapper holding the native modules and the current activity; JS modules are proxies that only log, since no JS runs.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReactContext extends ContextWrapper {

    private static final String TAG = "ReactContext";

    private final Map<Class<?>, NativeModule> mNativeModules = new ConcurrentHashMap<>();
    private volatile boolean mActive;
    private volatile WeakReference<Activity> mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** Stands in for hooking up the JS instance: registers the modules and makes the context active. */
    public void initializeWithModules(Collection<? extends NativeModule> modules) {
        for (NativeModule module : modules) {
            mNativeModules.put(module.getClass(), module);
        }
        mActive = true;
    }

    public boolean hasActiveCatalystInstance() {
        return mActive;
    }

    /**
     * Before initializeWithModules this stub returns null, where React Native throws because no
     * Catalyst instance is set.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        NativeModule module = mNativeModules.get(moduleClass);
        if (module == null) {
            for (NativeModule candidate : mNativeModules.values()) {
                if (moduleClass.isInstance(candidate)) {
                    module = candidate;
                    break;
                }
            }
        }
        return moduleClass.cast(module);
    }

    /** Calls on the returned JS module are logged and dropped. */
    public <T> T getJSModule(final Class<T> jsModuleInterface) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return jsModuleInterface.getSimpleName() + " (no JS)";
                    default:
                        Log.d(TAG, "JS call not run: " + jsModuleInterface.getSimpleName() + "." + method.getName()
                                + (args == null ? "()" : Arrays.toString(args)));
                        return null;
                }
            }
        };
        return jsModuleInterface.cast(Proxy.newProxyInstance(jsModuleInterface.getClassLoader(),
                new Class<?>[]{jsModuleInterface}, handler));
    }

    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = mCurrentActivity;
        return ref == null ? null : ref.get();
    }

    /** Always posts to the main thread, like the UI queue it stands in for. */
    public void runOnUiQueueThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * This stub only records the activity, while React Native also marks the context resumed and
     * calls its lifecycle listeners.
     */
    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    /**
     * No lifecycle listeners are called here either, unlike React Native.
     */
    public void onHostDestroy() {
        mCurrentActivity = null;
    }

    public void destroy() {
        mActive = false;
        mCurrentActivity = null;
    }
}
