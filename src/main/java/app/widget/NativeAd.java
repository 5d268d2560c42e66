package app.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A loaded ad handed to a screen: a native one renders into the screen's container, a full-screen one shows itself.
 */
public class NativeAd extends AdNode implements AdReward {
    public final AdAdapter adapter;
    public final ViewRenderer renderer;
    public final AdAction action;

    public NativeAd(AdAdapter adapter, ViewRenderer renderer) {
        this.adapter = adapter;
        this.b = adapter;
        this.renderer = renderer;
        this.action = null;
        this.flags = NATIVE;
    }

    public NativeAd(AdAdapter adapter, AdAction action) {
        this.adapter = adapter;
        this.b = adapter;
        this.renderer = null;
        this.action = action;
        this.flags = FULL_SCREEN;
    }

    @Override
    public void attachTo(FrameLayout container) {
        if (renderer != null && container != null) renderer.render(container);
    }

    /** Shows the ad in a container placed right after the anchor view (made once, then reused). */
    public void attachAfter(View anchor) {
        ViewGroup parent = (ViewGroup) anchor.getParent();
        FrameLayout box = parent.findViewWithTag(NativeAd.class);
        if (box == null) {
            box = new FrameLayout(anchor.getContext());
            box.setTag(NativeAd.class);
            parent.addView(box, parent.indexOfChild(anchor) + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        box.removeAllViews();
        attachTo(box);
    }

    @Override
    public void show() {
        if (action != null) action.show();
    }
}
