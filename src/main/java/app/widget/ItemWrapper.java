/*
 * Presenter for a PresenterHost that may be null, passed straight to the base constructor.
 */
package app.widget;

import org.jetbrains.annotations.Nullable;

public final class ItemWrapper extends Presenter<PresenterHost> {
    public ItemWrapper(@Nullable PresenterHost host) {
        super(host);
    }
}
