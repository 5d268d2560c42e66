/*
 * Runs the task at once on the calling thread; nothing is queued.
 */
package app.widget.support;

public class TaskRunner {
    public static void execute(Runnable task) {
        task.run();
    }
}
