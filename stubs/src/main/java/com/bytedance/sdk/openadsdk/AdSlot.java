// Stand-in for the Pangle (CSJ) ad SDK: AdSlot.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    public String codeId;
    public int width, height, adCount = 1, orientation;
    public MediationAdSlot mediationAdSlot;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String id) {
            s.codeId = id;
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            s.width = w;
            s.height = h;
            return this;
        }

        /**
         * This stub drops the express view size it is given, while the Pangle AdSlot keeps it for
         * express ads.
         */
        public Builder setExpressViewAcceptedSize(float w, float h) {
            return this;
        }

        public Builder setAdCount(int n) {
            s.adCount = n;
            return this;
        }

        public Builder setSupportDeepLink(boolean b) {
            return this;
        }

        public Builder setOrientation(int o) {
            s.orientation = o;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType t) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot m) {
            s.mediationAdSlot = m;
            return this;
        }

        public AdSlot build() {
            return s;
        }
    }
}
