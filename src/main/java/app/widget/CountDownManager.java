package app.widget;

import android.util.SparseArray;

// Runs count-down tasks by id; starting an id again replaces the running one.
public class CountDownManager {
    public static class Holder {
        public static final CountDownManager instance = new CountDownManager();
    }

    public final SparseArray<RedPackageCountDownTask> tasks = new SparseArray<>();

    public void start(RedPackageCountDownTask task) {
        cancel(task.id);
        tasks.put(task.id, task);
        task.start();
    }

    public void cancel(int id) {
        RedPackageCountDownTask task = tasks.get(id);
        if (task != null) {
            task.cancel();
            tasks.remove(id);
        }
    }
}
