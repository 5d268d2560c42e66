// Stand-in for the GroMore mediation SDK: MediationApiLog.
package com.bytedance.msdk.adapter.ks.base.utils;

public class MediationApiLog {
    public static void i(String msg) {
        android.util.Log.i("MediationApiLog", String.valueOf(msg));
    }
}
