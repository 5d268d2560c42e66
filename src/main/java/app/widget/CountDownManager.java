package app.widget;

// Runs count-down tasks by id (in the app's one countdown registry); starting an id again replaces the running one.
public class CountDownManager {
    public static class Holder {
        public static final CountDownManager instance = new CountDownManager();
    }

    public void start(RedPackageCountDownTask task) {
        ErrorReporter.Holder.reporter.initTick(task);
    }

    public void cancel(int id) {
        ErrorReporter.Holder.reporter.cancel(id);
    }
}
