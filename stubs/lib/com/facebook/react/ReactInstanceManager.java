// Stand-in for React Native's ReactInstanceManager (JS engine and renderer, not served): no JS runs; it creates the React context with the packages' native modules, tracks host lifecycle and attached root views, and sends back presses to the default handler.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactInstanceManager {

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    // Not final: the app reads and writes this field by reflection.
    private List<ReactRootView> mAttachedRootViews = Collections.synchronizedList(new ArrayList<ReactRootView>());
    private volatile ReactContext mCurrentReactContext;
    private volatile boolean mHasStartedCreatingInitialContext;
    private LifecycleState mLifecycleState;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages, LifecycleState initialLifecycleState) {
        mApplication = application;
        mPackages = new ArrayList<>(packages);
        mLifecycleState = initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    /** Creates the context at once, on the calling thread. */
    public void createReactContextInBackground() {
        mHasStartedCreatingInitialContext = true;
        setUpReactContext();
    }

    public void recreateReactContextInBackground() {
        tearDownReactContext();
        setUpReactContext();
    }

    private synchronized void setUpReactContext() {
        ReactApplicationContext context = new ReactApplicationContext(mApplication);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(context));
        }
        context.initializeWithModules(modules);
        if (mLifecycleState == LifecycleState.RESUMED && mCurrentActivity != null) {
            context.onHostResume(mCurrentActivity);
        }
        mCurrentReactContext = context;
    }

    private synchronized void tearDownReactContext() {
        ReactContext context = mCurrentReactContext;
        mCurrentReactContext = null;
        if (context != null) {
            context.destroy();
        }
    }

    public void destroy() {
        tearDownReactContext();
        mHasStartedCreatingInitialContext = false;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        mCurrentActivity = null;
        mDefaultBackButtonHandler = null;
    }

    /**
     * Only records the view. React Native would also start the JS application in the view once a
     * context exists.
     */
    public void attachRootView(ReactRootView rootView) {
        if (!mAttachedRootViews.contains(rootView)) {
            mAttachedRootViews.add(rootView);
        }
    }

    public void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
    }

    /** With no JS to handle back, every press goes to the default handler. */
    public void onBackPressed() {
        DefaultHardwareBackBtnHandler handler = mDefaultBackButtonHandler;
        if (handler != null) {
            handler.invokeDefaultOnBackPressed();
        }
    }

    /** Developer support is never on here, so there is no dev menu. */
    public void showDevOptionsDialog() {
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        mCurrentActivity = activity;
        mDefaultBackButtonHandler = defaultBackButtonHandler;
        mLifecycleState = LifecycleState.RESUMED;
        ReactContext context = mCurrentReactContext;
        if (context != null) {
            context.onHostResume(activity);
        }
    }

    /**
     * Unlike React Native, which also passes the pause to the current context, this stub only
     * changes the state and drops the back handler, so the context's listeners get no pause call.
     */
    public void onHostPause(Activity activity) {
        mDefaultBackButtonHandler = null;
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        if (activity != mCurrentActivity) {
            return;
        }
        mCurrentActivity = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        ReactContext context = mCurrentReactContext;
        if (context != null) {
            context.onHostDestroy();
        }
    }
}
