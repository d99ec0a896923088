// Stand-in for Urban Airship's UAirship (push service SDK, not served): the in-process singleton set up by takeOff, holding the config and the PushManager.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.push.PushManager;

public class UAirship {

    /** Called once take off is done; Autopilot is one. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static final Object LOCK = new Object();
    private static volatile boolean isFlying;
    private static volatile boolean isTakingOff;
    private static Application application;
    private static UAirship sharedAirship;

    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager;

    private UAirship(Application application, AirshipConfigOptions options) {
        this.airshipConfigOptions = options;
        this.pushManager = new PushManager(application);
    }

    /**
     * Sets up the singleton synchronously, then calls readyCallback. A second take off while flying
     * is ignored; land() allows a new one.
     */
    public static void takeOff(Application app, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        // Runs the whole setup and then the callback on the calling thread before returning,
        // whereas the SDK's takeOff returns at once and finishes in the background.
        UAirship airship;
        synchronized (LOCK) {
            if (isFlying || isTakingOff) {
                return;
            }
            isTakingOff = true;
            application = app;
            // Null options become an empty builder's defaults here, whereas the SDK loads them
            // from the app's airshipconfig.properties.
            airship = new UAirship(app, options != null ? options : new AirshipConfigOptions.Builder().build());
            sharedAirship = airship;
            isFlying = true;
            isTakingOff = false;
            LOCK.notifyAll();
        }
        if (readyCallback != null) {
            readyCallback.onAirshipReady(airship);
        }
    }

    /** Forgets the singleton, so a later takeOff starts afresh (as between tests). */
    public static void land() {
        synchronized (LOCK) {
            sharedAirship = null;
            application = null;
            isFlying = false;
            isTakingOff = false;
        }
    }

    /**
     * Waits for a take off in progress. Where the manifest's provider has not run (a JVM test
     * creates no providers), takes off with the manifest's Autopilot first; throws if there is none.
     */
    public static UAirship shared() {
        // This automatic take off is extra: the SDK's shared() throws at once when no take off has
        // been started.
        if (!isFlying() && !isTakingOff()) {
            Autopilot.automaticTakeOff(currentApplication());
        }
        synchronized (LOCK) {
            if (!isFlying && !isTakingOff) {
                throw new IllegalStateException("Take off must be called before shared()");
            }
            while (!isFlying) {
                try {
                    LOCK.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("Interrupted while waiting for take off", e);
                }
            }
            return sharedAirship;
        }
    }

    public static boolean isFlying() {
        return isFlying;
    }

    public static boolean isTakingOff() {
        return isTakingOff;
    }

    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    private static android.app.Application currentApplication() {
        try {
            return (android.app.Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Take off must be called before shared()", e);
        }
    }
}
