/*
 * Bridges the ads SDK's banner callbacks into app-level notifications, in one of two modes chosen
 * by the constructor. With a BannerAd, load outcomes go to that ad's adapter at most once, and
 * display events go to the ad's mGMAd callback. With only a GdtBannerLoader owner, a load failure
 * goes to the loader's static failure handler, a successful load wraps the owner's banner view and
 * hands it to loadCallback, and display events go to the wrapped ad's eventCallback. Every
 * callback writes a debug line through GdtLogger first.
 */
package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {
    public final GdtBannerLoader owner;
    /**
     * Null in owner mode; every callback branches on this field before doing anything else.
     */
    public final GdtBannerLoader.BannerAd ad;

    public BannerAdListener(GdtBannerLoader owner) {
        this.owner = owner;
        this.ad = null;
    }

    public BannerAdListener(GdtBannerLoader.BannerAd ad) {
        this.owner = ad.outer;
        this.ad = ad;
    }

    @Override
    public void onNoAD(AdError errorInput) {
        GdtLogger.log("onNoAD adError = " + errorInput);
        if (ad != null) {
            // callbackHandled makes success and failure single-shot and mutually exclusive:
            // whichever of onNoAD or onADReceive arrives first sets it, and the later one is
            // dropped.
            if (!ad.callbackHandled) {
                ad.callbackHandled = true;
                // When the SDK passes no error, code -1 and a fixed fallback message are reported
                // instead.
                ad.outer.adapter.notifyAdFailed(errorInput != null ? errorInput.getErrorCode() : -1, errorInput != null ? errorInput.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
            }
            return;
        }

        GdtBannerLoader.onLoadFailed(owner, errorInput);
    }

    @Override
    public void onADReceive() {
        GdtLogger.log("onADReceive");
        if (ad != null) {
            if (!ad.callbackHandled) {
                ad.callbackHandled = true;
                // Price data is read only when the banner view exists; the adapter is told of
                // success either way.
                if (ad.bannerView != null) {
                    if (ad.outer.adapter.isClientBidding()) {
                        // Client bidding carries a raw price: a value above zero is kept and
                        // anything else becomes 0.0, so an ECPM of -1 is reported as 0.0.
                        int ecpm = ad.bannerView.getECPM();
                        ad.setCpm(ecpm > 0 ? ecpm : 0.0d);
                    } else if (ad.outer.adapter.isMultiBidding()) {
                        ad.setCpmLevel(ad.bannerView.getECPMLevel());
                    }
                }
                ad.outer.adapter.notifyAdSuccess(ad, ad.mGMAd);
            }
            return;
        }

        if ((owner.loadCallback != null)) {
            if (owner.bannerView != null) {
                // With no banner view, bannerAd keeps whatever it held before, possibly null, and
                // that value is still sent below.
                owner.bannerAd = new GdtBannerAd(owner.bannerView);
            }

            // The result bundle carries a fixed status code plus the wrapped ad under key 50005
            // for the callback to read.
            SparseArray<Object> data = new SparseArray<>();
            StringUtils.putState(60008, data, -99999987, -99999985, null);
            data.put(50005, owner.bannerAd);

            owner.loadCallback.apply(data);
        }
    }

    @Override
    public void onADExposure() {
        GdtLogger.log("onADExposure ");
        if (ad != null) {
            // Forwarding is skipped silently when no mGMAd is set; each display event uses its own
            // fixed code, and the four display handlers differ only in that code.
            if (ad.mGMAd != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                EventArgs.fill(1008, sparseArray, -99999987, -99999985, Void.class);
                ad.mGMAd.apply(sparseArray);
            }
            return;
        }

        // Owner mode forwards only after a successful load has created bannerAd with an
        // eventCallback; before that the event is dropped.
        if ((owner.bannerAd != null)) {
            if (owner.bannerAd.eventCallback != null) {

                SparseArray<Object> data = new SparseArray<>();
                StringUtils.putState(60009, data, -99999987, -99999985, Void.class);
                owner.bannerAd.eventCallback.apply(data);
            }
        }
    }

    @Override
    public void onADClosed() {
        GdtLogger.log("onADClosed ");
        if (ad != null) {
            if (ad.mGMAd != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                EventArgs.fill(1014, sparseArray, -99999987, -99999985, Void.class);
                ad.mGMAd.apply(sparseArray);
            }
            return;
        }
        if (owner.bannerAd != null) {
            if (owner.bannerAd.eventCallback != null) {
                SparseArray<Object> data = new SparseArray<>();
                StringUtils.putState(60006, data, -99999987, -99999985, Void.class);
                owner.bannerAd.eventCallback.apply(data);
            }
        }
    }

    @Override
    public void onADClicked() {
        GdtLogger.log("onADClicked ");
        if (ad != null) {
            if (ad.mGMAd != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                EventArgs.fill(1009, sparseArray, -99999987, -99999985, Void.class);
                ad.mGMAd.apply(sparseArray);
            }
            return;
        }

        if ((owner.bannerAd != null)) {
            if (owner.bannerAd.eventCallback != null) {
                SparseArray<Object> data = new SparseArray<>();
                StringUtils.putState(60004, data, -99999987, -99999985, Void.class);
                owner.bannerAd.eventCallback.apply(data);
            }
        }
    }

    @Override
    public void onADLeftApplication() {
        GdtLogger.log("onADLeftApplication ");
        if (ad != null) {
            if (ad.mGMAd != null) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                EventArgs.fill(1016, sparseArray, -99999987, -99999985, Void.class);
                ad.mGMAd.apply(sparseArray);
            }
            return;
        }

        if ((owner.bannerAd != null)) {
            if (owner.bannerAd.eventCallback != null) {
                SparseArray<Object> data = new SparseArray<>();
                StringUtils.putState(60012, data, -99999987, -99999985, Void.class);
                owner.bannerAd.eventCallback.apply(data);
            }
        }
    }
}
