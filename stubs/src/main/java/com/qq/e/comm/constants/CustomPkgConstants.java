// Stand-in for the GDT (Tencent) ad SDK: CustomPkgConstants.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getAssetPluginXorKey() {
        return "";
    }
}
