package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {
    public final GdtBannerLoader.BannerAd owner;

    public BannerAdListener(GdtBannerLoader.BannerAd ad) {
        this.owner = ad;
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADReceive() {
        if (!this.owner.callbackHandled) {
            this.owner.callbackHandled = true;
            if (this.owner.bannerView != null) {
                if (this.owner.outer.adapter.isClientBidding()) {
                    int ecpm = this.owner.bannerView.getECPM();
                    this.owner.setCpm(ecpm > 0 ? ecpm : 0.0d);
                } else if (this.owner.outer.adapter.isMultiBidding()) {
                    this.owner.setCpmLevel(this.owner.bannerView.getECPMLevel());
                }
            }
            GdtBannerLoader.BannerAd ad = this.owner;
            ad.outer.adapter.notifyAdSuccess(ad, ad.mGMAd);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onNoAD(AdError adError) {
        if (!this.owner.callbackHandled) {
            this.owner.callbackHandled = true;
            this.owner.outer.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADExposure() {
        if (this.owner.mGMAd != null) {
            GdtBannerLoader.BannerAd ad = this.owner;
            SparseArray sparseArray = new SparseArray();
            EventArgs.fill(1008, sparseArray, -99999987, -99999985, Void.class);
            ad.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADClosed() {
        if (this.owner.mGMAd != null) {
            GdtBannerLoader.BannerAd ad = this.owner;
            SparseArray sparseArray = new SparseArray();
            EventArgs.fill(1014, sparseArray, -99999987, -99999985, Void.class);
            ad.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADClicked() {
        if (this.owner.mGMAd != null) {
            GdtBannerLoader.BannerAd ad = this.owner;
            SparseArray sparseArray = new SparseArray();
            EventArgs.fill(1009, sparseArray, -99999987, -99999985, Void.class);
            ad.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public void onADLeftApplication() {
        if (this.owner.mGMAd != null) {
            GdtBannerLoader.BannerAd ad = this.owner;
            SparseArray sparseArray = new SparseArray();
            EventArgs.fill(1016, sparseArray, -99999987, -99999985, Void.class);
            ad.mGMAd.apply(sparseArray);
        }
    }
}
