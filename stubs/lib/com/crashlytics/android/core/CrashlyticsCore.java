// Stand-in for Crashlytics' CrashlyticsCore (crash-report service, not served): a settings holder that does nothing.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    private CrashlyticsCore() {
    }

    public static class Builder {
        /**
         * The flag is ignored; the real builder uses it to turn crash reporting off.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
