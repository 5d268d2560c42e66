/*
 * Holds a value fixed at construction as a LazyValue that does no deferred work; getValue returns
 * it and toString prints it, with null printed as "null".
 */
package app.widget;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ConstantLazy<T> implements LazyValue<T>, Serializable {
    public final T value;

    @Override
    @NotNull
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public T getValue() {
        return this.value;
    }

    public ConstantLazy(T value) {
        this.value = value;
    }
}
