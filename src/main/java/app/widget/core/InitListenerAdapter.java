package app.widget.core;

// The stats SDK's listener: runs the app's task once, on the first report.
public class InitListenerAdapter {
    public final Runnable task;
    private boolean done;

    public InitListenerAdapter(Runnable task) {
        this.task = task;
    }

    public void onReported(String event) {
        if (done) return;
        done = true;
        task.run();
    }
}
