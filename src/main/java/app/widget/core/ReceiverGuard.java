package app.widget.core;

import android.app.Application;

import app.widget.Logger3;

// Start-up step after the receivers are registered (nothing more to guard in this build).
public final class ReceiverGuard {
    public static void setup(Application app) {
        Logger3.log("receivers ready in " + app.getPackageName());
    }
}
