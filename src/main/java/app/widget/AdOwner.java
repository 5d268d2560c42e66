package app.widget;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A GDT native ad as its event listener reports to it: clicks, and events for a mediation host.
 */
public abstract class AdOwner {
    public Function<SparseArray<Object>, Object> eventCallback;

    public abstract void onClicked();
}
