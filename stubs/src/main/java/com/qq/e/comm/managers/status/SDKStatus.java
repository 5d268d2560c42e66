// Stand-in for the GDT (Tencent) ad SDK: SDKStatus.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static int getBuildInPluginVersion() {
        return 0;
    }

    public static String getIntegrationSDKVersion() {
        return "0.0";
    }
}
