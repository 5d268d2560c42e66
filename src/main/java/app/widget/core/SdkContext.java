package app.widget.core;

import android.content.Context;

// The stats SDK's application context.
public final class SdkContext {
    public static Context context;
}
