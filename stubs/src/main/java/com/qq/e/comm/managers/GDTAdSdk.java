// Stand-in for the GDT (Tencent) ad SDK: GDTAdSdk (init and start).
package com.qq.e.comm.managers;

import android.content.Context;
import stubs.ads.AdStub;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /**
     * Empty here, whereas the GDT SDK sets itself up with appId.
     */
    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        AdStub.post(() -> {
            if (AdStub.gdt == AdStub.ERROR) {
                listener.onStartFailed(new Exception("start failed"));
            } else {
                listener.onStartSuccess();
            }
        });
    }
}
