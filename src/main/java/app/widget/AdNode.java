package app.widget;

import android.widget.FrameLayout;

/**
 * A loaded ad as a list item holds it: shows itself in the item's container.
 */
public abstract class AdNode extends mox.spx.adnqs.AdNode {
    public abstract void attachTo(FrameLayout container);

    public void bindView(FrameLayout container) {
        attachTo(container);
    }
}
