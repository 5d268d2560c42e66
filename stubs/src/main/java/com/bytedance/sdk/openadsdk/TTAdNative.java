// Stand-in for the Pangle (CSJ) ad SDK: TTAdNative (loads placeholder ads; stubs.ads.AdStub.pangle says fill, no-fill or error).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import stubs.ads.AdStub;

public class TTAdNative {
    private final Context context;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The error code of a failed load, or 0 when the stand-in fills. */
    private int failure() {
        int mode = AdStub.pangle;
        if (mode == AdStub.NO_FILL) return 20001;
        if (mode == AdStub.ERROR || context == null) return -2;
        return 0;
    }

    /**
     * The timeout is ignored in this stub, so a load never fails for taking too long.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        int code = failure();
        AdStub.post(() -> {
            if (code != 0) {
                listener.onSplashLoadFail(new CSJAdError(code, code == 20001 ? "no fill" : "error"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        int code = failure();
        AdStub.post(() -> {
            if (code != 0) listener.onError(code, code == 20001 ? "no fill" : "error");
            else listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context)));
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        int code = failure();
        AdStub.post(() -> {
            if (code != 0) listener.onError(code, code == 20001 ? "no fill" : "error");
            else listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        int code = failure();
        AdStub.post(() -> {
            if (code != 0) {
                listener.onError(code, code == 20001 ? "no fill" : "error");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
