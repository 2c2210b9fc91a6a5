// Stand-in for Fabric (io.fabric.sdk.android), the host of the Crashlytics kit, which no registry
// serves. There is no crash-report service here, so no kit is started.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        return INSTANCE;
    }
}
