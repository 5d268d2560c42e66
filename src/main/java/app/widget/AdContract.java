package app.widget;

/**
 * The hot-start splash screen (AdActivity) as its presenter sees it.
 */
public interface AdContract {
}
