/*
 * Wraps a banner view that is already built; renderView empties the container and returns the view
 * for the caller to add, and getViewType tags it with a fixed constant.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded Pangle banner (express) ad: its view.
 */
public class ExpressBannerAd extends AdError2 {
    public final View view;

    public ExpressBannerAd(View view) {
        this.view = view;
    }

    @Override
    public int getViewType() {
        return 268435587;
    }

    @Override
    public View renderView(ViewGroup container, AdListenerHolder holder) {
        container.removeAllViews();
        return view;
    }
}
