// Stand-in for the Pangle (CSJ) ad SDK: TTAdSdk (init, start, the ad manager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import stubs.ads.AdStub;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * init does nothing in this stub; only start decides success or failure from AdStub.pangle.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        AdStub.post(() -> {
            if (AdStub.pangle == AdStub.ERROR) {
                callback.fail(4000, "start failed");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
