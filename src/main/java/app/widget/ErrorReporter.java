/*
 * Keeps at most one running UnregisterCountDown per id in a SparseArray. Starting a tick first
 * cancels and drops any tick already held under that id; stopping a tick cancels it and removes
 * it. Holder exposes one shared instance under two names.
 */
package app.widget;

import android.util.SparseArray;

public class ErrorReporter {
    public static class Holder {
        public static final ErrorReporter reporter = new ErrorReporter();
        public static final ErrorReporter asyncUIHandler = reporter;
    }

    final SparseArray<UnregisterCountDown> ticks = new SparseArray<>();

    public void initTick(UnregisterCountDown tick) {
        cancel(tick.id);
        ticks.put(tick.id, tick);
        tick.start();
    }

    public void report(UnregisterCountDown tick) {
        initTick(tick);
    }

    public void stopTick(int id) {
        cancel(id);
    }

    public void cancel(int id) {
        UnregisterCountDown tick = ticks.get(id);
        if (tick != null) {
            tick.cancel();
            ticks.remove(id);
        }
    }
}
