/*
 * Adapts an EntryOwner.Entry to Callable, so each call returns whatever the entry's getResult
 * gives.
 */
package app.widget;

import java.util.concurrent.Callable;

public class EntryCallable implements Callable {

    public final EntryOwner.Entry source;

    public EntryCallable(EntryOwner.Entry source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getResult();
    }
}
