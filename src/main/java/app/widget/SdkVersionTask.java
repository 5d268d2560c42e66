/*
 * Callable that returns the integration SDK version reported by SDKStatus; owner is only checked
 * for null, and call throws when it is null.
 */
package app.widget;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public class SdkVersionTask implements Callable {
    public final GdtSdkManager owner;

    @Override
    public Object call() {
        if (this.owner == null) {
            throw null;
        }

        return SDKStatus.getIntegrationSDKVersion();
    }

    public SdkVersionTask(GdtSdkManager owner) {
        this.owner = owner;
    }
}
