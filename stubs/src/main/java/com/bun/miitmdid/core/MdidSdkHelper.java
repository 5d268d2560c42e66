// Stand-in for the MSA/MIIT OAID SDK: MdidSdkHelper (answers a fixed local id, or unsupported when stubs.ads.AdStub.oaid is not fill).
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import stubs.ads.AdStub;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        boolean ok = AdStub.oaid == AdStub.FILL;
        AdStub.post(() -> listener.OnSupport(ok, new IdSupplier(ok ? "00000000-0000-0000-0000-000000000000" : "")));
        return ok ? 0 : 1008612;
    }
}
