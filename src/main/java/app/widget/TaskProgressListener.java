/*
 * Forwards progress callbacks to its TransferTask as an IN_PROGRESS state update and ignores them
 * once the task is stopped; the task id and progress amount are not passed on.
 */
package app.widget;

public class TaskProgressListener implements ProgressListener {
    public final TransferTask task;

    public TaskProgressListener(TransferTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(String taskId, int progress) {
        if (this.task.stopped.get()) {
            return;
        }

        // 通知任务状态
        task.updateState(RequestState.IN_PROGRESS, null, null, false);
    }

}
