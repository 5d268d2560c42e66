// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: MediationAdSlot.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    public final Map<String, Object> extras = new HashMap<>();
    public MediationSplashRequestInfo splashRequestInfo;

    public static class Builder {
        private final MediationAdSlot s = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) {
            s.extras.put(key, value);
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            s.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return s;
        }
    }
}
