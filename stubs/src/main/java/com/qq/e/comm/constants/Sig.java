// Stand-in for the GDT (Tencent) ad SDK: Sig.
package com.qq.e.comm.constants;

public class Sig {
    public static String ASSET_PLUGIN_SIG = "";
}
