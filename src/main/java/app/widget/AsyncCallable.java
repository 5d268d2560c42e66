/*
 * Adapts a ResultSupplier to Callable, so its get() runs wherever the Callable is executed.
 */
package app.widget;

import java.util.concurrent.Callable;

public class AsyncCallable implements Callable {
    public final ResultSupplier task;

    public AsyncCallable(ResultSupplier task) {
        this.task = task;
    }

    @Override
    public Object call() {
        return task.get();
    }
}
