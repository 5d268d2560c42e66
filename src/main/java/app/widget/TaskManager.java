package app.widget;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the latest progress event of each download task.
 */
public class TaskManager {
    public final Map<Integer, Task> latest = new HashMap<>();

    public synchronized void dispatch(Task task) {
        latest.put(task.id, task);
    }

    public static class Holder {
        public static final TaskManager INSTANCE = new TaskManager();
    }
}
