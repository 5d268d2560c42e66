/*
 * Uses a shared instance whose exitApp kills the current process by its own pid.
 */
package app.widget;

import android.os.Process;

public class OverridableUtils {
    public static class Holder {
        public static final OverridableUtils INSTANCE = new OverridableUtils();
    }

    public void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
