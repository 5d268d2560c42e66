/*
 * Abstract source of ints: next gives a value, and nextBits gives one of a requested bit count.
 */
package app.widget;

public abstract class BaseRandom {
    public abstract int next();

    public abstract int nextBits(int bits);
}
