package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * A GDT banner as a mediation adapter loads it: the banner view, the loaded ad, and where results go.
 */
public class GdtBannerLoader {
    public Function<SparseArray<Object>, Object> loadCallback;
    public UnifiedBannerView bannerView;
    public GdtBannerAd bannerAd;

    public static void onLoadFailed(GdtBannerLoader loader, AdError error) {
        if (loader.loadCallback == null) return;
        SparseArray<Object> data = new SparseArray<>();
        data.put(-99999987, 60007);
        data.put(50006, new AdErrorWrapper(error));
        loader.loadCallback.apply(data);
    }
}
