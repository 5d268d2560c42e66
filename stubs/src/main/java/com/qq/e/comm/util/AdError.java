// Stand-in for the GDT (Tencent) ad SDK: AdError.
package com.qq.e.comm.util;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    /** The error the stand-in answers with when stubs.ads.AdStub.gdt says no-fill (5004) or error (6000). */
    public static AdError of(int mode) {
        return mode == stubs.ads.AdStub.NO_FILL ? new AdError(5004, "no fill") : new AdError(6000, "error");
    }
}
