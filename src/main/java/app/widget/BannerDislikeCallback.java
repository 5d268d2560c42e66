/*
 * Dislike listener for one Pangle banner view. Picking a dislike option takes the view out of the
 * layout, while showing or cancelling the dialog does nothing.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Removes a Pangle banner when the user dislikes it.
 */
public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final View view;

    public BannerDislikeCallback(View view) {
        this.view = view;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The view is removed only when its parent is a ViewGroup, so an already detached view is
        // left alone; position, value and enforce are not used.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    public void onCancel() {
    }
}
