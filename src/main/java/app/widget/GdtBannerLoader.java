package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * A GDT banner as a mediation adapter loads it: the banner view, the loaded ad, and where results go.
 */
public class GdtBannerLoader {
    /** The mediation host of the adapter: its bidding mode and where it takes the outcome. */
    public interface Host {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(BannerAd ad, Function<SparseArray<Object>, Object> gmAd);

        void notifyAdFailed(int code, String msg);
    }

    public final Host adapter;
    public Function<SparseArray<Object>, Object> loadCallback;
    public UnifiedBannerView bannerView;
    public GdtBannerAd bannerAd;

    public GdtBannerLoader(Host adapter) {
        this.adapter = adapter;
    }

    public static void onLoadFailed(GdtBannerLoader loader, AdError error) {
        if (loader.loadCallback == null) return;
        SparseArray<Object> data = new SparseArray<>();
        data.put(-99999987, 60007);
        data.put(50006, new AdErrorWrapper(error));
        loader.loadCallback.apply(data);
    }

    /** The loaded banner as the host sees it, with its price. */
    public class BannerAd {
        public final GdtBannerLoader outer = GdtBannerLoader.this;
        public boolean callbackHandled;
        public UnifiedBannerView bannerView = GdtBannerLoader.this.bannerView;
        public Function<SparseArray<Object>, Object> mGMAd;
        public double cpm;
        public String cpmLevel;

        public void setCpm(double cpm) {
            this.cpm = cpm;
        }

        public void setCpmLevel(String level) {
            this.cpmLevel = level;
        }
    }
}
