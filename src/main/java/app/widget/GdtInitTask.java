/*
 * Runnable that makes sure SdkStatus is ready, loading it from the cached ad config if needed,
 * then initialises the GDT SDK with that app id and starts it with a listener stamped with the
 * start time.
 */
package app.widget;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Starts the GDT SDK with the app id SdkStatus holds.
 */
public class GdtInitTask implements Runnable {
    public final Context context;

    public GdtInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SdkStatus status = SdkStatus.getInstance();
        if (!status.ready) status.init(AdConfigManager.getCachedConfig());
        // If SdkStatus is still not ready after init, the SDK is left unstarted.
        if (!status.ready) return;
        GDTAdSdk.initWithoutStart(context, status.appId);
        GDTAdSdk.start(new GdtInitListener(this, new GdtAdapterConfiguration(), System.currentTimeMillis()));
    }
}
