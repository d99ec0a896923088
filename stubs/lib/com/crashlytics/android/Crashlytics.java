// Stand-in for Crashlytics' Crashlytics kit (crash-report service, not served): custom keys are only logged, nothing is reported.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void setString(String key, String value) {
        Log.d(TAG, "key " + key + " = " + value);
    }

    public static void setInt(String key, int value) {
        Log.d(TAG, "key " + key + " = " + value);
    }

    public static class Builder {
        /**
         * The core kit is ignored here, while the real builder includes it in the built kit.
         */
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
