package app.widget.core;

import java.util.concurrent.Executor;

import app.widget.Dispatcher2;

// The start-up tasks' executor: the app's background pool.
public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    public Executor getExecutor() {
        return Dispatcher2.getInstance().getExecutor();
    }
}
