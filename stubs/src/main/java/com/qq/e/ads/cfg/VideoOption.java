// Stand-in for the GDT (Tencent) ad SDK: VideoOption.
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;

    VideoOption(Builder b) {
        autoPlayMuted = b.muted;
        autoPlayPolicy = b.policy;
    }

    public static class AutoPlayPolicy {
        public static final int WIFI = 0, ALWAYS = 1, NEVER = 2;
    }

    public static class Builder {
        boolean muted = true;
        int policy;

        public Builder setAutoPlayMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
