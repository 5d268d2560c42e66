// Stand-in for the Pangle (CSJ) ad SDK: TTAdConstant.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int HORIZONTAL = 2, VERTICAL = 1;
}
