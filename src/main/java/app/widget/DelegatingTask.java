/*
 * Adapts a ResultSupplier to Callable, so each call returns whatever supply() yields at that
 * moment.
 */
package app.widget;

import java.util.concurrent.Callable;

public class DelegatingTask implements Callable {
    public final ResultSupplier provider;

    @Override
    public Object call() {
        return this.provider.supply();
    }

    public DelegatingTask(ResultSupplier provider) {
        this.provider = provider;
    }
}
