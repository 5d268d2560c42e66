// Stand-in for the Kuaishou ad SDK: KsLoadManager (loads placeholder ads; stubs.ads.AdStub.ks says fill, no-fill or error).
package com.kwad.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import stubs.ads.AdStub;

public class KsLoadManager {
    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<? extends KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onFullScreenVideoResult(List<? extends KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<? extends KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<? extends KsRewardVideoAd> ads);
    }

    /**
     * The codes are fixed in this stub, and a successful load always hands over exactly one ad
     * whatever the scene asks for.
     */
    private static int code() {
        return AdStub.ks == AdStub.NO_FILL ? 40003 : AdStub.ks == AdStub.ERROR ? 40001 : 0;
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        int code = code();
        AdStub.post(() -> {
            if (code != 0) listener.onError(code, code == 40003 ? "no fill" : "error");
            else listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd()));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        int code = code();
        AdStub.post(() -> {
            if (code != 0) {
                listener.onError(code, code == 40003 ? "no fill" : "error");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        int code = code();
        AdStub.post(() -> {
            if (code != 0) listener.onError(code, code == 40003 ? "no fill" : "error");
            else listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }
}
