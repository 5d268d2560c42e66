package app.widget;

/**
 * A download progress event for the task with this id.
 */
public abstract class Task {
    public final int id;

    protected Task(int id) {
        this.id = id;
    }
}
