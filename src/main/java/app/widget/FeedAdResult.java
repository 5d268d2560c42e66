/*
 * Holds a loaded TTFeedAd, its view and the full-ad callback. renderView empties the container and
 * returns the prepared view, leaving the adding to the caller. getViewType returns a fixed
 * constant that differs from ExpressBannerAd's, so the two kinds report different view types.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A loaded Pangle feed ad: its rendered view.
 */
public class FeedAdResult extends AdError2 {
    public final TTFeedAd ad;
    public final View view;
    public final BaseAdLoader.FullAdCallback callback;

    public FeedAdResult(TTFeedAd ad, View view, BaseAdLoader.FullAdCallback callback) {
        this.ad = ad;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        return 268435585;
    }

    @Override
    public View renderView(ViewGroup container, AdListenerHolder holder) {
        container.removeAllViews();
        return view;
    }
}
