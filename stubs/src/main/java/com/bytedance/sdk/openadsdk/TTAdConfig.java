// Stand-in for the Pangle (CSJ) ad SDK: TTAdConfig.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String id) {
            c.appId = id;
            return this;
        }

        /**
         * This stub keeps only the app id and ignores this and the other settings below.
         */
        public Builder appName(String name) {
            return this;
        }

        public Builder allowShowNotify(boolean b) {
            return this;
        }

        public Builder useMediation(boolean b) {
            return this;
        }

        public Builder supportMultiProcess(boolean b) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public TTAdConfig build() {
            return c;
        }
    }
}
