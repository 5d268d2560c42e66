package app.widget;

/**
 * What a native ad request reports.
 */
public interface NativeAdListener {
    void onAdLoaded(NativeAd nativeAd);

    void onError(String msg);

    void onAdClicked();
}
