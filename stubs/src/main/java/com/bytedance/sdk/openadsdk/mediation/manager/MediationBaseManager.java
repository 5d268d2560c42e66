// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: MediationBaseManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo();
    }
}
