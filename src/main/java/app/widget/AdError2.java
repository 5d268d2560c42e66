package app.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded native ad: renders its view into a container.
 */
public abstract class AdError2 {
    public AdSlot2 slot;
    /** Where a mediation host takes this ad's events (unset here). */
    public java.util.function.Function<android.util.SparseArray<Object>, Object> resultCallback;

    public void bindSlot(AdSlot2 slot) {
        this.slot = slot;
    }

    public abstract int getViewType();

    public abstract View renderView(ViewGroup container, AdListenerHolder holder);

    public View createView(ViewGroup container, AdListenerHolder holder) {
        return renderView(container, holder);
    }
}
