package app.widget;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * A loaded GDT banner and where its events go.
 */
public class GdtBannerAd {
    public final UnifiedBannerView view;
    public Function<SparseArray<Object>, Object> eventCallback;

    public GdtBannerAd(UnifiedBannerView view) {
        this.view = view;
    }
}
