/*
 * Callable that shuts down the owner's delegate when called, returns null on success and rethrows
 * any exception wrapped in an Error.
 */
package app.widget;

import java.util.concurrent.Callable;

public class CallableTask implements Callable<Void> {
    public final ShutdownOwner owner;

    public CallableTask(ShutdownOwner owner) {
        this.owner = owner;
    }

    @Override
    public Void call() {
        try {
            this.owner.delegate.shutdown();
            return null;
        } catch (Exception e) {
            throw new Error(e);
        }
    }
}
