// Stand-in for the GroMore mediation SDK: the Kuaishou adapter's MediationAdLoaderBaseFunction.
package com.bytedance.msdk.adapter.ks.base;

public class MediationAdLoaderBaseFunction {
    public int getBiddingType() {
        return 0;
    }

    public boolean isClientBidding() {
        return false;
    }
}
