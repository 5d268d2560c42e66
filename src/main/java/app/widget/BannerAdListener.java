package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {
    public final GdtBannerLoader owner;

    public BannerAdListener(GdtBannerLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onNoAD(AdError errorInput) {
        GdtLogger.log("onNoAD adError = " + errorInput);

        GdtBannerLoader.onLoadFailed(owner, errorInput);
    }

    @Override
    public void onADReceive() {
        GdtLogger.log("onADReceive");

        if ((owner.loadCallback != null)) {
            if (owner.bannerView != null) {
                owner.bannerAd = new GdtBannerAd(owner.bannerView);
            }

            SparseArray<Object> data = new SparseArray<>();
            StringUtils.putState(60008, data, -99999987, -99999985, (Object) null);
            data.put(50005, owner.bannerAd);

            owner.loadCallback.apply(data);
        }
    }

    @Override
    public void onADExposure() {
        GdtLogger.log("onADExposure ");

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

        if ((owner.bannerAd != null)) {
            if (owner.bannerAd.eventCallback != null) {
                SparseArray<Object> data = new SparseArray<>();
                StringUtils.putState(60012, data, -99999987, -99999985, Void.class);
                owner.bannerAd.eventCallback.apply(data);
            }
        }
    }
}
