package app.widget;

/**
 * Where download tasks are kept.
 */
public interface TaskRepository {
}
