package app.widget;

/**
 * The system navigation bar's mode, as JsonUtils.getNavigationMode reads it.
 */
public class NavigationInfo {
    public boolean gestureEnabled;
    public boolean gestureHintShown;
    public NavigationMode mode = NavigationMode.UNKNOWN;
}
