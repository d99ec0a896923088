/*
 * React package that supplies the app's native parts to a React instance: one view manager and
 * nine native modules, each created with the React application context. Static helpers manage the
 * instance's lifecycle. They check whether a context exists, tear one down after releasing module
 * resources, and recreate it, which first clears the attached root views through reflection.
 */
package com.vallelix.controller.reactnative;

import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.vallelix.util.Logger;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class VallelixReactPackage implements ReactPackage {

    /**
     * Uses ReactPackage's simple name, so warnings are tagged "ReactPackage".
     */
    private final static String TAG = ReactPackage.class.getSimpleName();

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new HorizontalProgressBarManager()
        );
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call creates new module instances. ReactVallelixApi's constructor registers a
        // preference listener, which destroyReactInstance later removes.
        return Arrays.<NativeModule>asList(
                new ReactActivityManager(reactContext),
                new ReactBroadcastManager(reactContext),
                new ReactBadgeService(reactContext),
                new ReactEmitterSocket(reactContext),
                new ReactFileUtils(reactContext),
                new ReactDateUtils(reactContext),
                new ReactNotificationBus(reactContext),
                new ReactVallelixApi(reactContext),
                new ReactVallelixContext(reactContext)
        );
    }

    public static boolean isReactContextCreated(ReactInstanceManager reactInstanceManager) {
        return reactInstanceManager.getCurrentReactContext() != null;
    }

    public static void destroyReactInstance(ReactInstanceManager reactInstanceManager) {
        // With no current context there is nothing to release, and the manager is left as it is,
        // not destroyed.
        ReactContext reactAppContext = reactInstanceManager.getCurrentReactContext();
        if (reactAppContext == null) {
            return;
        }

        // These three modules are destroyed explicitly before the manager is. For
        // ReactVallelixApi, this unregisters its shared-preference listener.
        reactAppContext.getNativeModule(ReactVallelixApi.class).destroy();
        reactAppContext.getNativeModule(ReactEmitterSocket.class).destroy();
        reactAppContext.getNativeModule(ReactNotificationBus.class).destroy();

        reactInstanceManager.destroy();
    }

    public static void recreateReactContext(ReactInstanceManager reactInstanceManager) {
        // If creation has never started, the first context is created. Otherwise the root views
        // are reset before the context is recreated.
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground();
        } else {
            resetReactRootViews(reactInstanceManager);
            reactInstanceManager.recreateReactContextInBackground();
        }
    }

    private static void resetReactRootViews(ReactInstanceManager instanceManager) {
        try {
            // The attached root views list is private, so it is reached through reflection.
            Field mAttachedRootViewsField = instanceManager.getClass().getDeclaredField("mAttachedRootViews");
            mAttachedRootViewsField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Collection<ReactRootView> mAttachedRootViews = (Collection<ReactRootView>) mAttachedRootViewsField.get(instanceManager);

            // Clear each attached root view and reset its id so the instance manager can reattach it.
            for (ReactRootView rootView : mAttachedRootViews) {
                rootView.removeAllViews();
                rootView.setId(View.NO_ID);
            }

            mAttachedRootViewsField.set(instanceManager, mAttachedRootViews);
        } catch (Exception e) {
            // Any reflection failure, such as the field being absent or inaccessible, is only
            // logged, and the caller still goes on to recreate the context.
            Logger.reportWarning(TAG, "Exception while resetting React root views", e);
        }
    }
}
