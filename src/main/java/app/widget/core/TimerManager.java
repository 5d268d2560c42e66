package app.widget.core;

import android.util.SparseArray;

// Runs countdowns by id; a new one replaces the running one of the same id.
public final class TimerManager {
    public static final TimerManager instance = new TimerManager();
    private final SparseArray<ProgressTimer> timers = new SparseArray<>();

    public void schedule(ProgressTimer timer) {
        cancel(timer.id);
        timers.put(timer.id, timer);
        timer.start();
    }

    public void cancel(int id) {
        ProgressTimer timer = timers.get(id);
        if (timer != null) {
            timer.cancel();
            timers.remove(id);
        }
    }
}
