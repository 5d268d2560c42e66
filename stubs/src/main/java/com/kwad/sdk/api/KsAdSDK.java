// Stand-in for the Kuaishou ad SDK: KsAdSDK (init, version, the load manager).
package com.kwad.sdk.api;

import android.content.Context;
import stubs.ads.AdStub;

public class KsAdSDK {
    private static final KsLoadManager manager = new KsLoadManager();
    private static boolean ready;

    /** Starts the stand-in; false when stubs.ads.AdStub.ks says error. */
    public static boolean init(Context context, String appId) {
        ready = AdStub.ks != AdStub.ERROR;
        return ready;
    }

    public static KsLoadManager getLoadManager() {
        return manager;
    }

    /** The version the stand-in reports. */
    public static String sdkVersion = "0.0";

    public static String getSDKVersion() {
        return sdkVersion;
    }
}
