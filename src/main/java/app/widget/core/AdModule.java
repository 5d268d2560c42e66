package app.widget.core;

/**
 * An ad kind's module: Modules.register installs it.
 */
public abstract class AdModule {
    public void install() {
    }
}
