/*
 * Adapts a ResultSource to Callable, returning its getResult value on each call.
 */
package app.widget;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable {

    public final ResultSource source;

    public ResultCallable(ResultSource source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getResult();
    }
}
