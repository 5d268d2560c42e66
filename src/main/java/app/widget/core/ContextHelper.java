package app.widget.core;

import android.content.Context;

import app.widget.Preconditions;

// A context that must be there.
public final class ContextHelper {
    public static Context get(String name, Context context) {
        Preconditions.checkNotNull(context, name);
        return context;
    }
}
