package app.widget.core;

import app.widget.ErrorReporter;

// Runs countdowns by id (in the app's one countdown registry); a new one replaces the running one of the same id.
public final class TimerManager {
    public static final TimerManager instance = new TimerManager();

    public void schedule(ProgressTimer timer) {
        ErrorReporter.Holder.reporter.initTick(timer);
    }

    public void cancel(int id) {
        ErrorReporter.Holder.reporter.cancel(id);
    }
}
