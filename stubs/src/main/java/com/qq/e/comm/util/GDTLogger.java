// Stand-in for the GDT (Tencent) ad SDK: GDTLogger.
package com.qq.e.comm.util;

public class GDTLogger {
    public static void e(String msg) {
        android.util.Log.e("GDT", String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        android.util.Log.e("GDT", String.valueOf(msg), t);
    }
}
