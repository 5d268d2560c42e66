/*
 * Callable that shuts down the owner's delegate and rethrows any Exception wrapped in an Error, so
 * the failure escapes handlers that catch only Exception.
 */
package app.widget;

import java.util.concurrent.Callable;

public class ShutdownTask implements Callable<Void> {

    public final ShutdownOwner owner;

    public ShutdownTask(ShutdownOwner owner) {
        this.owner = owner;
    }

    @Override
    public Void call() {
        try {
            owner.delegate.shutdown();
        } catch (Exception e) {
            throw new Error(e);
        }

        return null;
    }
}
