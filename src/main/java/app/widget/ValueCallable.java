/*
 * Adapts a ValueSource to Callable, returning source.getValue() each time call() runs.
 */
package app.widget;

import java.util.concurrent.Callable;

public class ValueCallable implements Callable {
    public final ValueSource source;

    @Override
    public Object call() {
        return source.getValue();
    }

    public ValueCallable(ValueSource source) {
        this.source = source;
    }
}
