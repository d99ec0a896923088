// Stand-in for Fabric's Fabric (crash-report SDK host, not served): initialising kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    /**
     * Returns nothing and takes any objects, whereas Fabric.with takes Kit instances and returns
     * the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
