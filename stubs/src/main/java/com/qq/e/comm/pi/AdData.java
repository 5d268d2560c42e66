// Stand-in for the GDT (Tencent) ad SDK: AdData (the bound data of a native express view).
package com.qq.e.comm.pi;

public class AdData {
    /** 1 = picture, 2 = video; the stand-in shows a picture-like placeholder. */
    public int getAdPatternType() {
        return 1;
    }
}
