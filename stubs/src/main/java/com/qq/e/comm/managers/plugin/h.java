// Stand-in for the GDT (Tencent) ad SDK: plugin file helper "h" (the stand-in has no plugin; every step reports success).
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import java.io.File;
import java.io.InputStream;

public class h {
    public static boolean a() {
        return true;
    }

    public static boolean a(Context c) {
        return true;
    }

    public static boolean a(String s, File f) {
        return true;
    }

    public static boolean a(InputStream in, File f) {
        return true;
    }

    public static boolean a(File f, Context c) {
        return true;
    }
}
