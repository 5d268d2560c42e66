package app.widget;

/**
 * A download task's id and target file.
 */
public class TaskInfo {
    public final int taskId;
    public final String path;
    public final String fileName;

    public TaskInfo(int taskId, String path, String fileName) {
        this.taskId = taskId;
        this.path = path;
        this.fileName = fileName;
    }
}
