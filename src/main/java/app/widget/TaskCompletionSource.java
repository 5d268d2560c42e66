/*
 * Producer side of a PendingTask that completes it by cancelling, setting a result or setting an
 * error. Each method throws IllegalStateException when the task is already complete, so only the
 * first completion counts.
 */
package app.widget;

public class TaskCompletionSource<TResult> {
    public final PendingTask<TResult> task = new PendingTask<>();

    public void cancel() {
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!this.task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setException(Exception error) {
        if (!this.task.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
