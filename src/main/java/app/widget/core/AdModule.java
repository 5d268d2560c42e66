package app.widget.core;

/**
 * An ad kind's module: Modules.register installs it.
 */
public abstract class AdModule {
    public boolean installed;

    public void install() {
        installed = true;
    }
}
