package app.widget.core;

// Marks the launcher screen.
public interface Launchable {
}
