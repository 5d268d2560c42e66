// Stand-in for the Kuaishou ad SDK: KsScene.
package com.kwad.sdk.api;

public class KsScene {
    public long posId;
    public int width;

    public static class Builder {
        private final KsScene s = new KsScene();

        public Builder(long posId) {
            s.posId = posId;
        }

        public Builder width(int w) {
            s.width = w;
            return this;
        }

        public KsScene build() {
            return s;
        }
    }
}
