package app.widget;

/**
 * Shows a loaded full-screen ad.
 */
public abstract class AdAction {
    public abstract int getType();

    public abstract void show();
}
