package app.core.widget;

import android.content.Context;

// A context that must be there.
public final class ContextUtils {
    public static Context requireContext(String name, Context context) {
        if (context == null) throw new IllegalStateException(name + " context is not set");
        return context;
    }
}
