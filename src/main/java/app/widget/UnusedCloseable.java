/*
 * Closeable whose close() throws NullPointerException on every call, via throw null.
 */
package app.widget;

import java.io.Closeable;

public class UnusedCloseable implements Closeable {
    @Override
    public void close() {
        throw null;
    }
}
