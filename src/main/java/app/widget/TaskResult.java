package app.widget;

// What a cloud-storage request was for: its bucket and object key.
public class TaskResult {
    public final String bucket;
    public final String key;

    public TaskResult(String bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }
}
