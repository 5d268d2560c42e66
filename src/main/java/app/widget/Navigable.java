package app.widget;

// Marks the home screen (tabs that can be switched to).
public interface Navigable {
}
