/*
 * Yields a value of type T on each getValue call.
 */
package app.widget;

public interface LazyValue<T> {
    T getValue();
}
